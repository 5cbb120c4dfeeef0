/*
 * Records a star's mutagen type and the palace it applies to by palaceIndex, an int that reads as
 * 0 when the key is absent.
 */
package com.lanvarix.astro.model.responses.ziwei;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
class PalaceMutagenItem {
    @JsonProperty("star_name")
    private String starName;
    @JsonProperty("palace_index")
    private int palaceIndex;
    @JsonProperty("mutagen_type")
    private String mutagenType;
}
