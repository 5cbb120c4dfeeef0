/*
 * Personal sign reading: skill and matched-sign text, luck entries shared with the scope package,
 * prefer, avoid and summary text, and per-sign explanations. Matched signs arrive as one String,
 * not a list, so any splitting is left to the caller.
 */
package com.lanvarix.astro.model.responses.sign;

import com.lanvarix.astro.model.responses.scope.LuckInfoVo;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Getter;
import lombok.Setter;

import java.util.List;

@Getter
@Setter
@JsonIgnoreProperties(ignoreUnknown = true)
public class MySignRespVo {
    @JsonProperty("hidden_skill")
    private String hiddenSkill;
    @JsonProperty("matched_signs")
    private String matchedSigns;
    @JsonProperty("luck_info")
    private List<LuckInfoVo> luckInfo;
    @JsonProperty("scope_prefer")
    private String scopePrefer;
    @JsonProperty("scope_avoid")
    private String scopeAvoid;
    @JsonProperty("scope_summary")
    private String scopeSummary;
    @JsonProperty("sign_explains")
    private List<SignExplainVo> signExplains;
}
