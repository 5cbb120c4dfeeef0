/*
 * Holds one astrological event read by Jackson from a snake_case JSON object; every field is a
 * String, so occurred_at arrives unparsed and any missing key leaves its field null.
 */
package com.lanvarix.astro.model.responses.event;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@JsonIgnoreProperties(ignoreUnknown = true)
public class AstroEventVo {
    @JsonProperty("chart_type")
    private String chartType;
    @JsonProperty("asp_type")
    private String aspType;
    @JsonProperty("from_obj")
    private String fromObj;
    @JsonProperty("to_obj")
    private String toObj;
    @JsonProperty("event_type")
    private String eventType;
    @JsonProperty("occurred_at")
    private String occurredAt;
}
