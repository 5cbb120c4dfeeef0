/*
 * A text entry of the chart response with a title and content. When it concerns two bodies, it
 * also carries their names in both languages, the aspect angle, an occurrence timestamp, start and
 * remaining day counts with descriptions, and type labels.
 */
package com.lanvarix.astro.model.responses.astro;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true) public class CorpusVo {
    /**
     * The only camelCase key in these response types. Jackson matches key names case-sensitively
     * by default, so the response must send exactly chartType.
     */
    @JsonProperty("chartType") private String chartType;

    @JsonProperty("from_cn") private String fromCn;
    @JsonProperty("to_cn") private String toCn;
    @JsonProperty("from_en") private String fromEn;
    @JsonProperty("to_en") private String toEn;

    @JsonProperty("type") private String type;
    /**
     * Numeric fields here are boxed, so absent keys stay null rather than 0, and readers can tell
     * a missing value from zero.
     */
    @JsonProperty("asp_angle") private Integer aspAngle;
    @JsonProperty("occurred_at_ts") private Long occurredAtTs;
    @JsonProperty("in_out") private String inOut;
    @JsonProperty("start_days") private Integer startDays;
    @JsonProperty("start_days_desc") private  String startDaysDesc;
    @JsonProperty("remain_days") private Integer remainDays;
    @JsonProperty("remain_days_desc") private  String remainDaysDesc;
    @JsonProperty("jx_type") private String jxType;
    @JsonProperty("tip") private String tip;

    @JsonProperty("title") private String title;
    @JsonProperty("content") private String content;
}
