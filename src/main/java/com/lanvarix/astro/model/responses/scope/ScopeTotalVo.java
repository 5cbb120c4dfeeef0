/*
 * Total score nested under scope_total in ScopeRespVo, with a hand-written accessor and a
 * no-argument constructor for Jackson.
 */
package com.lanvarix.astro.model.responses.scope;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ScopeTotalVo {

    @JsonProperty("val")
    private int val;

    public ScopeTotalVo() {
    }

    public int getVal() {
        return val;
    }

    public void setVal(int val) {
        this.val = val;
    }
}
