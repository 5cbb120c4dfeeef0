/*
 * Jackson bean for one person's entry in a NAKS query, read and written under the snake_case keys
 * shown. Unknown keys are ignored on reading, and tz is an int, so only whole-number values fit.
 */
package com.lanvarix.astro.model.requests.naks;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One person's birth info in a NAKS query: {birth_dt, tz}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NaksBirthInfo {

    @JsonProperty("birth_dt")
    private String birthDt;

    @JsonProperty("tz")
    private int tz;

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
}
