/*
 * A planet listed under a house's planet_array, with its longitude both as a decimal and as
 * deg/min/sec, plus the code, name and font fields that MainPlanet also has.
 */
package com.lanvarix.astro.model.responses.astro;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true) class HousePlanetArray {
    @JsonProperty("deg") private int deg;
    @JsonProperty("min") private int min;
    @JsonProperty("sec") private int sec;
    @JsonProperty("longitude") private double longitude;
    @JsonProperty("planet_code") private String planetCode;
    @JsonProperty("planet_en") private String planetEn;
    @JsonProperty("planet_cn") private String planetCn;
    @JsonProperty("planet_font") private String planetFont;
}
