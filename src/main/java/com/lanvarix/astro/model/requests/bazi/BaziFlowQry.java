/*
 * Extends the natal query with one extra target_dt string, so a request carries every natal field
 * and default plus the date to evaluate against.
 */
package com.lanvarix.astro.model.requests.bazi;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 八字流年入参
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BaziFlowQry extends BaziNatalQry {
    @JsonProperty("target_dt")
    private String targetDt;

    public String getTargetDt() {
        return targetDt;
    }

    public void setTargetDt(String targetDt) {
        this.targetDt = targetDt;
    }
}
