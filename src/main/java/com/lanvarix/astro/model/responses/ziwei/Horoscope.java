/*
 * One time-layer chart, as used by the five layers of ZiweiChartVo: a String-to-String mutagen
 * star map plus HoroscopePalace entries carrying spirit and dynamic star names.
 */
package com.lanvarix.astro.model.responses.ziwei;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

/** 大限/流年/流月/流日/流时 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
class Horoscope {
    @JsonProperty("mutagen_stars")
    private Map<String, String> mutagenStars;
    @JsonProperty("palaces")
    private List<HoroscopePalace> palaces;
}
