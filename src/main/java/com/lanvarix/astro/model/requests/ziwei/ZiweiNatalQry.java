/*
 * Binds a ZiWei natal request from JSON and sets defaults in the constructor, which Jackson runs
 * before applying the keys present in the body. A body that sends only birth_dt and gender
 * therefore gets tz 8, the fixed longitude/latitude pair, false for both flags and mid_month for
 * leap_boundary. Keys that are present override these values one by one, and a subclass adds a
 * target date on top of these fields.
 */
package com.lanvarix.astro.model.requests.ziwei;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Request for a ZiWei natal-only chart.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ZiweiNatalQry {

    @JsonProperty("birth_dt")
    private String birthDt;

    /**
     * A whole-hour offset. As an int it cannot hold a fractional offset such as 5.5.
     */
    @JsonProperty("tz")
    private int tz;                         // e.g. 8

    @JsonProperty("gender")
    private String gender;

    /**
     * Boxed, unlike tz, so an explicit JSON null overrides the constructor default and leaves the
     * field null.
     */
    @JsonProperty("longitude")
    private Double longitude;

    @JsonProperty("latitude")
    private Double latitude;

    @JsonProperty("is_solar_time")
    private boolean solarTime;

    @JsonProperty("is_late_zi")
    private boolean lateZi;

    /**
     * A free string, defaulted to mid_month; no check limits it to any set of values here.
     */
    @JsonProperty("leap_boundary")
    private String leapBoundary;

    /**
     * Defaults live here rather than in field initializers; either way they apply only to keys the
     * body omits.
     */
    public ZiweiNatalQry() {
        this.tz = 8;
        this.longitude = 116.39;
        this.latitude = 39.91;
        this.solarTime = false;
        this.lateZi = false;
        this.leapBoundary = "mid_month";
    }

    /* ===== Getters/Setters ===== */
    public String getBirthDt() { return birthDt; }
    public void setBirthDt(String birthDt) { this.birthDt = birthDt; }

    public int getTz() { return tz; }
    public void setTz(int tz) { this.tz = tz; }

    public String getGender() { return gender; }
    public void setGender(String gender) { this.gender = gender; }

    public Double getLongitude() { return longitude; }
    public void setLongitude(Double longitude) { this.longitude = longitude; }

    public Double getLatitude() { return latitude; }
    public void setLatitude(Double latitude) { this.latitude = latitude; }

    public boolean isSolarTime() { return solarTime; }
    public void setSolarTime(boolean solarTime) { this.solarTime = solarTime; }

    public boolean isLateZi() { return lateZi; }
    public void setLateZi(boolean lateZi) { this.lateZi = lateZi; }

    public String getLeapBoundary() { return leapBoundary; }
    public void setLeapBoundary(String leapBoundary) { this.leapBoundary = leapBoundary; }
}
