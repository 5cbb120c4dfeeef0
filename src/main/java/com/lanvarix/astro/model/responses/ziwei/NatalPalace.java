/*
 * Full natal palace: index, name, stem and branch, star lists at three levels of detail, a life-12
 * star, spirit stars, an age range, decadal values and mutagen placements.
 */
package com.lanvarix.astro.model.responses.ziwei;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
class NatalPalace {
    @JsonProperty("index")
    private int index;
    @JsonProperty("name")
    private String name;
    @JsonProperty("heavenly_stem")
    private String heavenlyStem;
    @JsonProperty("earthly_branch")
    private String earthlyBranch;
    /**
     * Major and minor stars carry transform lists through StarWithMutagen, while adjacent stars
     * use the plainer Star.
     */
    @JsonProperty("major_stars")
    private List<StarWithMutagen> majorStars;
    @JsonProperty("minor_stars")
    private List<StarWithMutagen> minorStars;
    @JsonProperty("adj_stars")
    private List<Star> adjStars;
    @JsonProperty("life_12_star")
    private String life12Star;
    @JsonProperty("spirit_stars")
    private List<String> spiritStars;
    /**
     * Boxed Integer, so a missing bound stays null instead of 0, unlike index and inRange, which
     * default to 0 and false.
     */
    @JsonProperty("range_start")
    private Integer rangeStart;
    @JsonProperty("range_end")
    private Integer rangeEnd;
    @JsonProperty("in_range")
    private boolean inRange;
    @JsonProperty("decadal")
    private List<Integer> decadal;
    @JsonProperty("mutagen_infos")
    private List<PalaceMutagenItem> mutagenInfos;
}
