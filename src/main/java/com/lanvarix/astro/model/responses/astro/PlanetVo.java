/*
 * A planet entry in AstroDataVo's planet or planet_second list. It holds the planet's sign, names,
 * code and font, its longitude, house id and speed, a house longitude with its own deg/min/sec
 * fields, and a list of allow-degree entries.
 */
package com.lanvarix.astro.model.responses.astro;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true) class PlanetVo {
    @JsonProperty("sign") private PlanetSignInfo sign;
    @JsonProperty("planet_en") private String planetEn;
    @JsonProperty("planet_code") private String planetCode;
    @JsonProperty("planet_cn") private String planetCn;
    @JsonProperty("longitude") private double longitude;
    @JsonProperty("house_id") private int houseId;
    @JsonProperty("speed") private double speed;
    @JsonProperty("planet_font") private String planetFont;
    /**
     * The house_* keys form their own group beside longitude; nothing here computes one from the
     * other.
     */
    @JsonProperty("house_longitude") private double houseLongitude;
    @JsonProperty("house_deg") private int houseDeg;
    @JsonProperty("house_min") private int houseMin;
    @JsonProperty("house_sec") private int houseSec;
    @JsonProperty("planet_allow_degree") private List<PlanetAllowDegree> planetAllowDegree;
}
