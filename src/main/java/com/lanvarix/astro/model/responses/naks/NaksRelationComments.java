/*
 * Pairs a free-text description with titled NaksSection blocks; here the inner comments key is a
 * list, unlike the comments key in NaksRelation.
 */
package com.lanvarix.astro.model.responses.naks;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
class NaksRelationComments {
    @JsonProperty("description")
    private String description;
    @JsonProperty("comments")
    private List<NaksSection> comments;
}
