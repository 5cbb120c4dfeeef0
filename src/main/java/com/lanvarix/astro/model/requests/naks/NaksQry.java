/*
 * Jackson fills this request body by matching each snake_case JSON key to a private field through
 * its @JsonProperty name, and it drops unknown keys instead of failing the parse. Only
 * niu_xiu_handle has a non-null default. The two booleans come out false when their keys are
 * absent, while birth_info, others_birth_info and target_dt stay null unless the body sends them.
 */
package com.lanvarix.astro.model.requests.naks;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Request body for the NAKS query.
 *
 * Fields: {birth_info, others_birth_info?, target_dt,
 * is_solar_time, is_late_zi, niu_xiu_handle}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NaksQry {

    @JsonProperty("birth_info")
    private NaksBirthInfo birthInfo;

    /**
     * Stays null, not empty, when the key is missing, so code reading it must check for null
     * before iterating.
     */
    @JsonProperty("others_birth_info")
    private List<NaksBirthInfo> othersBirthInfo;      // optional

    @JsonProperty("target_dt")
    private String targetDt;

    /**
     * A primitive, so an absent key leaves false; a request that omits the flag and one that sends
     * false look the same.
     */
    @JsonProperty("is_solar_time")
    private boolean solarTime;                        // optional, default false

    @JsonProperty("is_late_zi")
    private boolean lateZi;                           // optional, default false

    /**
     * The initializer runs before Jackson applies the body, so the default survives only when the
     * key is absent. An explicit JSON null calls the setter and replaces it with null.
     */
    @JsonProperty("niu_xiu_handle")
    private String niuXiuHandle = "nvxiu";            // optional, default nvxiu

    public NaksBirthInfo getBirthInfo() {
        return birthInfo;
    }

    public void setBirthInfo(NaksBirthInfo birthInfo) {
        this.birthInfo = birthInfo;
    }

    public List<NaksBirthInfo> getOthersBirthInfo() {
        return othersBirthInfo;
    }

    public void setOthersBirthInfo(List<NaksBirthInfo> othersBirthInfo) {
        this.othersBirthInfo = othersBirthInfo;
    }

    public String getTargetDt() {
        return targetDt;
    }

    public void setTargetDt(String targetDt) {
        this.targetDt = targetDt;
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

    public String getNiuXiuHandle() {
        return niuXiuHandle;
    }

    public void setNiuXiuHandle(String niuXiuHandle) {
        this.niuXiuHandle = niuXiuHandle;
    }
}
