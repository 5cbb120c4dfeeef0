/*
 * Interpretation text for a star in a named palace, keyed by names rather than indices;
 * ZiweiDetailVo holds one list of these per chart layer.
 */
package com.lanvarix.astro.model.responses.ziwei;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
class StarInterpretation {
    @JsonProperty("star_name")
    private String starName;
    @JsonProperty("palace_name")
    private String palaceName;
    @JsonProperty("interpretation")
    private String interpretation;
}
