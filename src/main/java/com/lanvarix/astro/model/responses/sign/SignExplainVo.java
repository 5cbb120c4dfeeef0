/*
 * One entry of MySignRespVo.signExplains, with label, pl, sign, tag and tag image.
 */
package com.lanvarix.astro.model.responses.sign;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
class SignExplainVo {
    @JsonProperty("label")
    private String label;
    @JsonProperty("pl")
    private String pl;
    @JsonProperty("sign")
    private String sign;
    @JsonProperty("tag")
    private String tag;
    @JsonProperty("tag_img")
    private String tagImg;
    /**
     * Typed Object so Jackson accepts any JSON shape here: a string stays a String, an object
     * becomes a Map and an array a List.
     */
    @JsonProperty("summary")
    private Object summary;
}
