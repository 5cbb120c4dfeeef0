/*
 * Same three fields as the weekly request: a birth point, a transit date string and a user id.
 * Jackson binds them by snake_case key and ignores unknown keys.
 */
package com.lanvarix.astro.model.requests.report;

import com.lanvarix.astro.model.common.TimeAndLocation;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Request body for creating a Yearly Scope report.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class YearlyScopeCreateQry {

    @JsonProperty("user_birth_point")
    private TimeAndLocation userBirthPoint;

    /**
     * Kept as a raw string with no parsing or format check here, so its layout is decided wherever
     * it is consumed.
     */
    @JsonProperty("transit_dt")
    private String transitDt;

    @JsonProperty("user_id")
    private String userId;

    public TimeAndLocation getUserBirthPoint() { return userBirthPoint; }
    public void setUserBirthPoint(TimeAndLocation userBirthPoint) { this.userBirthPoint = userBirthPoint; }
    public String getTransitDt() { return transitDt; }
    public void setTransitDt(String transitDt) { this.transitDt = transitDt; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
}
