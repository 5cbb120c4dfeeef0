/*
 * Natal fields plus the target time and its pillars, as BaziFlowQry adds target_dt to BaziNatalQry.
 */
package com.lanvarix.astro.model.responses.bazi;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Getter;
import lombok.Setter;

import java.util.List;

/** 流年运势 */
@Getter
@Setter
@JsonIgnoreProperties(ignoreUnknown = true)
public class BaziFlowVO extends BaziNatalVO {
    @JsonProperty("target_dt")
    private String targetDt;
    @JsonProperty("flow_pillars")
    private List<String> flowPillars;
}
