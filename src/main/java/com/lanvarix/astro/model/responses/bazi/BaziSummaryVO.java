/*
 * Natal fields plus a summary text.
 */
package com.lanvarix.astro.model.responses.bazi;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Getter;
import lombok.Setter;

/** 八字摘要 */
@Getter
@Setter
@JsonIgnoreProperties(ignoreUnknown = true)
public class BaziSummaryVO extends BaziNatalVO {
    /**
     * Filled from the answer's summary key and stays null when that key is absent; the inherited
     * birth_dt and pillars fill as in BaziNatalVO.
     */
    @JsonProperty("summary")
    private String summary;
}
