/*
 * Links the owner to another naks entry, with a relation type and nested comments.
 */
package com.lanvarix.astro.model.responses.naks;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
class NaksRelation {
    @JsonProperty("other_naks")
    private NaksInfo otherNaks;
    @JsonProperty("relation_type")
    private String relationType;
    /**
     * Lombok names the accessors isReverse and setReverse, while Jackson binds the is_reverse key
     * through this annotation; an absent key gives false.
     */
    @JsonProperty("is_reverse")
    private boolean reverse;
    @JsonProperty("comments")
    private NaksRelationComments comments;
}
