/*
 * One palace within a Horoscope layer, with index, name and two lists of plain star names; it
 * holds no stems, branches or star objects, and a missing index becomes 0.
 */
package com.lanvarix.astro.model.responses.ziwei;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
class HoroscopePalace {
    @JsonProperty("index")
    private int index;
    @JsonProperty("name")
    private String name;
    @JsonProperty("spirit_stars")
    private List<String> spiritStars;
    @JsonProperty("dynamic_stars")
    private List<String> dynamicStars;
}
