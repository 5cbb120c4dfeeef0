package com.lanvarix.astro.model.requests.ziwei;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * ZiWei query request: the natal fields plus a target date.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ZiweiQry extends ZiweiNatalQry {

    // scope query
    @JsonProperty("target_dt")
    private String targetDt;

    public String getTargetDt() { return targetDt; }
    public void setTargetDt(String targetDt) { this.targetDt = targetDt; }

}
