/*
 * Top-level naks response: a natal and a daily NaksInfo, each with its own relation list and
 * interpretation sections, plus an analysis time kept as a raw String. The nested types are
 * package-private, so code outside this package can call the getters but cannot name the returned
 * types.
 */
package com.lanvarix.astro.model.responses.naks;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Getter;
import lombok.Setter;

import java.util.List;

@Getter
@Setter
@JsonIgnoreProperties(ignoreUnknown = true)
public class NaksVo {
    @JsonProperty("natal_naks_info")
    private NaksInfo natalNaksInfo;
    @JsonProperty("daily_naks_info")
    private NaksInfo dailyNaksInfo;
    @JsonProperty("others_natal_relation")
    private List<NaksRelation> othersNatalRelation;
    @JsonProperty("others_daily_relation")
    private List<NaksRelation> othersDailyRelation;
    @JsonProperty("natal_interps")
    private List<NaksSection> natalInterps;
    @JsonProperty("daily_interps")
    private List<NaksSection> dailyInterps;
    @JsonProperty("analysis_time")
    private String analysisTime;
}
