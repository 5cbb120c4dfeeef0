/*
 * Groups planets into seven lists of AttributePlanet, each bound from the JSON key of the same
 * name: fire, soil, wind, water, standard, fixed and change.
 */
package com.lanvarix.astro.model.responses.astro;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true) class AttributeVo {
    @JsonProperty("fire") private List<AttributePlanet> fire;
    @JsonProperty("soil") private List<AttributePlanet> soil;
    @JsonProperty("wind") private List<AttributePlanet> wind;
    @JsonProperty("water") private List<AttributePlanet> water;
    @JsonProperty("standard") private List<AttributePlanet> standard;
    @JsonProperty("fixed") private List<AttributePlanet> fixedAttr;
    @JsonProperty("change") private List<AttributePlanet> change;
}
