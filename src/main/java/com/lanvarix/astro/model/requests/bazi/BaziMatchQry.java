/*
 * Extends the natal query with a second person's birth data under other_ keys: the inherited
 * fields describe one person and these describe the other.
 */
package com.lanvarix.astro.model.requests.bazi;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 八字合婚入参
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BaziMatchQry extends BaziNatalQry {
    @JsonProperty("other_birth_dt")
    private String otherBirthDt;

    /**
     * These defaults match the base class, a tz of 8 and the same longitude and latitude, so
     * leaving them out gives both people the same zone and place.
     */
    @JsonProperty("other_tz")
    private int otherTz = 8;

    /**
     * Has no default, so it stays null when other_gender is absent.
     */
    @JsonProperty("other_gender")
    private String otherGender;

    @JsonProperty("other_longitude")
    private double otherLongitude = 116.39;

    @JsonProperty("other_latitude")
    private double otherLatitude = 39.91;

    public String getOtherBirthDt() {
        return otherBirthDt;
    }

    public void setOtherBirthDt(String otherBirthDt) {
        this.otherBirthDt = otherBirthDt;
    }

    public int getOtherTz() {
        return otherTz;
    }

    public void setOtherTz(int otherTz) {
        this.otherTz = otherTz;
    }

    public String getOtherGender() {
        return otherGender;
    }

    public void setOtherGender(String otherGender) {
        this.otherGender = otherGender;
    }

    public double getOtherLongitude() {
        return otherLongitude;
    }

    public void setOtherLongitude(double otherLongitude) {
        this.otherLongitude = otherLongitude;
    }

    public double getOtherLatitude() {
        return otherLatitude;
    }

    public void setOtherLatitude(double otherLatitude) {
        this.otherLatitude = otherLatitude;
    }
}
