/*
 * One named luck entry, such as a lucky number or colour, shared by ScopeRespVo and MySignRespVo;
 * the value is kept as a String whatever its JSON type.
 */
package com.lanvarix.astro.model.responses.scope;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LuckInfoVo {

    @JsonProperty("name")
    private String name;

    @JsonProperty("val")
    private String val;

    public LuckInfoVo() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
