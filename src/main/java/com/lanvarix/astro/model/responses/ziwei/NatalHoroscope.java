/*
 * Same shape as Horoscope, a String-to-String mutagen star map and a palace list, but its palaces
 * are the richer NatalPalace entries.
 */
package com.lanvarix.astro.model.responses.ziwei;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

/** 本命运盘 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
class NatalHoroscope {
    @JsonProperty("mutagen_stars")
    private Map<String, String> mutagenStars;
    @JsonProperty("palaces")
    private List<NatalPalace> palaces;
}
