/*
 * A named pattern with a description text; both fields stay null when their keys are missing.
 */
package com.lanvarix.astro.model.responses.ziwei;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
class Pattern {
    @JsonProperty("name")
    private String name;
    @JsonProperty("description")
    private String description;
}
