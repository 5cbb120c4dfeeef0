/*
 * One sign entry of the chart: its id, English and Chinese names, font value, a list of attribute
 * strings, guardian entries and the planets listed under it.
 */
package com.lanvarix.astro.model.responses.astro;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true) class ChartSignVo {
    @JsonProperty("sign_id") private int signId;
    @JsonProperty("sign_en") private String signEn;
    @JsonProperty("sign_cn") private String signCn;
    @JsonProperty("sign_font") private String signFont;
    @JsonProperty("sign_attribute") private List<String> signAttribute;
    @JsonProperty("sign_guardian") private List<SignGuardian> signGuardian;
    @JsonProperty("planet_array") private List<SignPlanetArray> planetArray;
}
