/*
 * BaZi natal chart: the birth time and its four pillars as ganzhi strings, year to hour.
 */
package com.lanvarix.astro.model.responses.bazi;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Getter;
import lombok.Setter;

import java.util.List;

/** 八字命盘 */
@Getter
@Setter
@JsonIgnoreProperties(ignoreUnknown = true)
public class BaziNatalVO {
    @JsonProperty("birth_dt")
    private String birthDt;
    /** 四柱：年、月、日、时 */
    @JsonProperty("pillars")
    private List<String> pillars;
}
