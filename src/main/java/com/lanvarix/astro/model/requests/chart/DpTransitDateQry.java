/*
 * Extends the shared chart settings with a user_list of birth entries and one transit_dt date
 * string, pairing several people with a single date; both stay null until set.
 */
package com.lanvarix.astro.model.requests.chart;

import com.lanvarix.astro.model.common.TimeAndLocation;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * 双人合盘流年入参
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DpTransitDateQry extends ChartBaseQry {
    @JsonProperty("user_list")
    private List<TimeAndLocation> userList;

    @JsonProperty("transit_dt")
    private String transitDt;

    public DpTransitDateQry() {
    }

    /**
     * Chains to the no-arg constructor so the inherited chart defaults apply, then stores the list
     * reference and the date unchanged; neither is checked for null.
     */
    public DpTransitDateQry(List<TimeAndLocation> userList, String transitDt) {
        this();
        this.userList = userList;
        this.transitDt = transitDt;
    }

    public List<TimeAndLocation> getUserList() {
        return userList;
    }

    public void setUserList(List<TimeAndLocation> userList) {
        this.userList = userList;
    }

    public String getTransitDt() {
        return transitDt;
    }

    public void setTransitDt(String transitDt) {
        this.transitDt = transitDt;
    }
}
