/*
 * One named score of the scope_info list in ScopeRespVo, with hand-written accessors and a
 * no-argument constructor for Jackson.
 */
package com.lanvarix.astro.model.responses.scope;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ScopeInfoVo {

    @JsonProperty("name")
    private String name;

    @JsonProperty("val")
    private int val;

    public ScopeInfoVo() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getVal() {
        return val;
    }

    public void setVal(int val) {
        this.val = val;
    }
}
