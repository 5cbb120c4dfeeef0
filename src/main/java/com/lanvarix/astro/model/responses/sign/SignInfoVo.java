/*
 * A tag, label and info text triple forming one entry of SignVo.details; @Data also gives
 * value-based equals and hashCode.
 */
package com.lanvarix.astro.model.responses.sign;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
class SignInfoVo {
    @JsonProperty("tag")
    private String tag;
    @JsonProperty("label")
    private String label;
    @JsonProperty("info")
    private String info;
}
