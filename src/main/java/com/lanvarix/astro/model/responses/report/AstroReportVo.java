/*
 * A report as created or read back: its serial number, its type and its content, kept as a loose
 * map as AstroDataVo keeps its param and extra parts.
 */
package com.lanvarix.astro.model.responses.report;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Getter;
import lombok.Setter;

import java.util.Map;

@Getter
@Setter
@JsonIgnoreProperties(ignoreUnknown = true)
public class AstroReportVo {
    @JsonProperty("serial_no")
    private String serialNo;
    @JsonProperty("report_type")
    private String reportType;
    @JsonProperty("content")
    private Map<String, Object> content;
}
