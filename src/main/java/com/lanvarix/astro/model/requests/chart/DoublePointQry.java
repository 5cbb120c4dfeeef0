/*
 * Requests a chart for several people at once: the shared chart settings plus a user_list of birth
 * time and place entries, which stays null unless supplied.
 */
package com.lanvarix.astro.model.requests.chart;

import com.lanvarix.astro.model.common.TimeAndLocation;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DoublePointQry extends ChartBaseQry {
    @JsonProperty("user_list")
    private List<TimeAndLocation> userList;

    public DoublePointQry() {
    }
    /**
     * Calls this() first, so the chart defaults are in place before the given list reference is
     * stored.
     */
    public DoublePointQry(List<TimeAndLocation> userList) {
        this();
        this.userList = userList;
    }

    public List<TimeAndLocation> getUserList() {
        return userList;
    }

    public void setUserList(List<TimeAndLocation> userList) {
        this.userList = userList;
    }
}
