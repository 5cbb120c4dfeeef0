/*
 * Describes one sign: numeric id, names, attribute, three image URLs, a date String and tag, label
 * and info detail entries. The detail type is package-private, so callers elsewhere receive the
 * list from getDetails but cannot name its element type.
 */
package com.lanvarix.astro.model.responses.sign;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Getter;
import lombok.Setter;

import java.util.List;

@Getter
@Setter
@JsonIgnoreProperties(ignoreUnknown = true)
public class SignVo {
    @JsonProperty("id")
    private int id;
    @JsonProperty("name")
    private String name;
    @JsonProperty("en_name")
    private String enName;
    @JsonProperty("attr")
    private String attr;
    @JsonProperty("img_url")
    private String imgUrl;
    @JsonProperty("rec_img_url")
    private String recImgUrl;
    @JsonProperty("circle_img_url")
    private String circleImgUrl;
    @JsonProperty("date")
    private String date;
    @JsonProperty("details")
    private List<SignInfoVo> details;
}
