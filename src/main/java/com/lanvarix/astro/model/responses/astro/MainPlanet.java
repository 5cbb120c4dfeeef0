/*
 * Code, English and Chinese names and font of a planet under a house's main_planet key, with no
 * position data.
 */
package com.lanvarix.astro.model.responses.astro;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true) class MainPlanet {
    @JsonProperty("planet_code") private String planetCode;
    @JsonProperty("planet_en") private String planetEn;
    @JsonProperty("planet_cn") private String planetCn;
    @JsonProperty("planet_font") private String planetFont;
}
