/*
 * Sign name and icon nested under sign_info in ScopeRespVo, with hand-written accessors and a
 * no-argument constructor for Jackson; absent keys leave nulls.
 */
package com.lanvarix.astro.model.responses.scope;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SignScopeVo {

    @JsonProperty("sign_name")
    private String signName;

    @JsonProperty("sign_icon")
    private String signIcon;

    public SignScopeVo() {
    }

    public String getSignName() {
        return signName;
    }

    public void setSignName(String signName) {
        this.signName = signName;
    }

    public String getSignIcon() {
        return signIcon;
    }

    public void setSignIcon(String signIcon) {
        this.signIcon = signIcon;
    }
}
