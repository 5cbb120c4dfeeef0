/*
 * Compatibility result between a from sign and a to sign, each with a name and image URL, plus a
 * score, a comment and separate male and female descriptions.
 */
package com.lanvarix.astro.model.responses.sign;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@JsonIgnoreProperties(ignoreUnknown = true)
public class SignCompatVo {
    @JsonProperty("from_sign_name")
    private String fromSignName;
    @JsonProperty("from_img_url")
    private String fromImgUrl;
    @JsonProperty("to_sign_name")
    private String toSignName;
    @JsonProperty("to_img_url")
    private String toImgUrl;
    /**
     * Primitive int, so a missing score reads as 0, which cannot be told apart from a real zero.
     */
    @JsonProperty("score")
    private int score;
    @JsonProperty("comment")
    private String comment;
    @JsonProperty("male_desc")
    private String maleDesc;
    @JsonProperty("female_desc")
    private String femaleDesc;
}
