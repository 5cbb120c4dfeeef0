/*
 * A single birth point and a user id, bound from snake_case JSON keys by Jackson, with unknown
 * keys ignored and absent keys left null. No field has a default or a check.
 */
package com.lanvarix.astro.model.requests.report;

import com.lanvarix.astro.model.common.TimeAndLocation;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Request body for creating a Wealth (发财报告) report.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WealthCreateQry {

    @JsonProperty("user_birth_point")
    private TimeAndLocation userBirthPoint;

    @JsonProperty("user_id")
    private String userId;

    public TimeAndLocation getUserBirthPoint() { return userBirthPoint; }
    public void setUserBirthPoint(TimeAndLocation userBirthPoint) { this.userBirthPoint = userBirthPoint; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
}
