/*
 * Maps the JSON input for a natal bazi query: a birth date string, zone, gender, coordinates and
 * two boolean switches. Subclasses add a target date or a second person. Jackson builds the object
 * through the no-arg constructor, so any key left out keeps the default that constructor sets.
 */
package com.lanvarix.astro.model.requests.bazi;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 八字入参基类
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BaziNatalQry {

    /**
     * 出生日期
     */
    @JsonProperty("birth_dt")
    private String birthDt;

    /**
     * 时区
     */
    @JsonProperty("tz")
    private int tz = 8;

    /**
     * 性别
     */
    @JsonProperty("gender")
    private String gender;

    /**
     * 经度
     */
    @JsonProperty("longitude")
    private Double longitude;

    /**
     * 纬度
     */
    @JsonProperty("latitude")
    private Double latitude;

    /**
     * 是否真太阳时
     */
    @JsonProperty("is_solar_time")
    private boolean solarTime;

    /**
     * 是否有晚子时
     */
    @JsonProperty("is_late_zi")
    private boolean lateZi;

    /**
     * Sets the defaults used when a key is absent: tz 8, longitude 116.39, latitude 39.91, and
     * both switches off, while birthDt and gender stay null. Longitude and latitude are boxed, so
     * an explicit JSON null still replaces these defaults with null and readers must check for it.
     */
    public BaziNatalQry() {
        this.tz = 8;
        this.longitude = 116.39;
        this.latitude = 39.91;
        this.solarTime = false;
        this.lateZi = false;
    }

    public String getBirthDt() {
        return birthDt;
    }

    public void setBirthDt(String birthDt) {
        this.birthDt = birthDt;
    }

    public int getTz() {
        return tz;
    }

    public void setTz(int tz) {
        this.tz = tz;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public boolean isSolarTime() {
        return solarTime;
    }

    public void setSolarTime(boolean solarTime) {
        this.solarTime = solarTime;
    }

    public boolean isLateZi() {
        return lateZi;
    }

    public void setLateZi(boolean lateZi) {
        this.lateZi = lateZi;
    }
}
