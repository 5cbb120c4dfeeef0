/*
 * Pairs a mutagen type with a transform type, both plain Strings, for one entry in
 * StarWithMutagen.transformTypes.
 */
package com.lanvarix.astro.model.responses.ziwei;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
class TransformInfo {
    @JsonProperty("mutagen_type")
    private String mutagenType;
    @JsonProperty("transform_type")
    private String transformType;
}
