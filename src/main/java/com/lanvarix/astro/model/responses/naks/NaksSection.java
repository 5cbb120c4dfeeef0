/*
 * A titled block of text, reused for relation comments and for the natal and daily interpretation
 * lists in NaksVo.
 */
package com.lanvarix.astro.model.responses.naks;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
class NaksSection {
    @JsonProperty("title")
    private String title;
    @JsonProperty("content")
    private String content;
}
