/*
 * One entry of a planet's planet_allow_degree list. It names a planet and gives its current
 * longitude, an aspect angle, an in_out string and a deg/min/sec value.
 */
package com.lanvarix.astro.model.responses.astro;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true) class PlanetAllowDegree {
    @JsonProperty("planet_code") private String planetCode;
    @JsonProperty("planet_en") private String planetEn;
    @JsonProperty("planet_cn") private String planetCn;
    @JsonProperty("planet_font") private String planetFont;
    @JsonProperty("current_longitude") private double currentLongitude;
    @JsonProperty("asp_angle") private int aspAngle;
    @JsonProperty("in_out") private String inOut;
    @JsonProperty("deg") private int deg;
    @JsonProperty("min") private int min;
    @JsonProperty("sec") private int sec;
}
