/*
 * One planet entry inside one of AttributeVo's group lists. It carries the planet's code and
 * names, its decimal longitude and deg/min/sec parts, house id, speed and the sign it falls in.
 */
package com.lanvarix.astro.model.responses.astro;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true) class AttributePlanet {
    @JsonProperty("planet_en") private String planetEn;
    @JsonProperty("planet_code") private String planetCode;
    @JsonProperty("planet_cn") private String planetCn;
    /**
     * The decimal longitude and the deg/min/sec fields are bound as sent; nothing here derives one
     * from the other or checks that they agree.
     */
    @JsonProperty("longitude") private double longitude;
    @JsonProperty("house_id") private int houseId;
    @JsonProperty("speed") private double speed;
    @JsonProperty("planet_font") private String planetFont;
    @JsonProperty("deg") private int deg;
    @JsonProperty("min") private int min;
    @JsonProperty("sec") private int sec;
    @JsonProperty("sign_id") private int signId;
    @JsonProperty("sign_en") private String signEn;
    @JsonProperty("sign_cn") private String signCn;
    @JsonProperty("sign_font") private String signFont;
}
