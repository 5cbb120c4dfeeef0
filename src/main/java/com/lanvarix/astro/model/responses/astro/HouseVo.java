/*
 * One house of the chart: its sign info and longitude, house id, the house_life string, the
 * main_planet list and the planets listed under it.
 */
package com.lanvarix.astro.model.responses.astro;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true) class HouseVo {
    @JsonProperty("sign") private HouseSignInfo sign;
    @JsonProperty("longitude") private double longitude;
    @JsonProperty("house_id") private int houseId;
    @JsonProperty("house_life") private String houseLife;
    @JsonProperty("main_planet") private List<MainPlanet> mainPlanet;
    @JsonProperty("planet_array") private List<HousePlanetArray> planetArray;
}
