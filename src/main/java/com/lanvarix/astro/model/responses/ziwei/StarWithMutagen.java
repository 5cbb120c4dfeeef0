/*
 * Star fields as in Star, plus transform_types, a list of TransformInfo pairs; an absent list
 * stays null rather than empty.
 */
package com.lanvarix.astro.model.responses.ziwei;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
class StarWithMutagen {
    @JsonProperty("name")
    private String name;
    @JsonProperty("type")
    private String type;
    @JsonProperty("brightness")
    private String brightness;
    @JsonProperty("transform_types")
    private List<TransformInfo> transformTypes;
}
