/*
 * Identifies one naks entry by numeric idx, name and user id; an absent idx key leaves the
 * primitive at 0.
 */
package com.lanvarix.astro.model.responses.naks;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
class NaksInfo {
    @JsonProperty("idx")
    private int idx;
    @JsonProperty("name")
    private String name;
    @JsonProperty("user_id")
    private String userId;
}
