/*
 * Extends ZiweiNatalVo with a doujun String and five Horoscope layers, so one JSON object yields
 * the inherited fields and the time layers together. Jackson builds it through the no-argument
 * constructor and fills each layer from its key, ignoring unknown keys. A layer missing from the
 * response stays null, so callers must check it before reading its palaces.
 */
package com.lanvarix.astro.model.responses.ziwei;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ZiweiChartVo extends ZiweiNatalVo {

    /** 当前流年斗君 */
    @JsonProperty("current_year_doujun")
    private String currentYearDoujun;
    /** 大限运盘 */
    @JsonProperty("decadal")
    private Horoscope decadal;
    /** 流年运盘 */
    @JsonProperty("yearly")
    private Horoscope yearly;
    /** 流月运盘 */
    @JsonProperty("monthly")
    private Horoscope monthly;
    /** 流日运盘 */
    @JsonProperty("daily")
    private Horoscope daily;
    /** 流时运盘 */
    @JsonProperty("hourly")
    private Horoscope hourly;

    /**
     * Calls the no-argument constructor of ZiweiNatalVo, so inherited fields are initialised
     * before Jackson sets any field.
     */
    public ZiweiChartVo() {
        super();
    }

    public String getCurrentYearDoujun() {
        return currentYearDoujun;
    }

    public void setCurrentYearDoujun(String currentYearDoujun) {
        this.currentYearDoujun = currentYearDoujun;
    }

    public Horoscope getDecadal() {
        return decadal;
    }

    public void setDecadal(Horoscope decadal) {
        this.decadal = decadal;
    }

    public Horoscope getYearly() {
        return yearly;
    }

    public void setYearly(Horoscope yearly) {
        this.yearly = yearly;
    }

    public Horoscope getMonthly() {
        return monthly;
    }

    public void setMonthly(Horoscope monthly) {
        this.monthly = monthly;
    }

    public Horoscope getDaily() {
        return daily;
    }

    public void setDaily(Horoscope daily) {
        this.daily = daily;
    }

    public Horoscope getHourly() {
        return hourly;
    }

    public void setHourly(Horoscope hourly) {
        this.hourly = hourly;
    }
}
