/*
 * Holds two birth points, one for the user and one for another person, plus the user id, as a JSON
 * body bound by Jackson. Extra keys are ignored and missing keys stay null.
 */
package com.lanvarix.astro.model.requests.report;

import com.lanvarix.astro.model.common.TimeAndLocation;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Request body for creating a Together (两人合盘) report.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TogetherCreateQry {

    @JsonProperty("user_birth_point")
    private TimeAndLocation userBirthPoint;

    /**
     * Shares the TimeAndLocation type with user_birth_point, so both charts' inputs arrive in the
     * same shape; it is null when omitted.
     */
    @JsonProperty("other_birth_point")
    private TimeAndLocation otherBirthPoint;

    @JsonProperty("user_id")
    private String userId;

    public TimeAndLocation getUserBirthPoint() { return userBirthPoint; }
    public void setUserBirthPoint(TimeAndLocation userBirthPoint) { this.userBirthPoint = userBirthPoint; }
    public TimeAndLocation getOtherBirthPoint() { return otherBirthPoint; }
    public void setOtherBirthPoint(TimeAndLocation otherBirthPoint) { this.otherBirthPoint = otherBirthPoint; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
}
