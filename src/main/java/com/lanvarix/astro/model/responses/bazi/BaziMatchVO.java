/*
 * Natal fields of the first person plus the other person's pillars, a score and a comment.
 */
package com.lanvarix.astro.model.responses.bazi;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Getter;
import lombok.Setter;

import java.util.List;

/** 八字合婚 */
@Getter
@Setter
@JsonIgnoreProperties(ignoreUnknown = true)
public class BaziMatchVO extends BaziNatalVO {
    @JsonProperty("other_pillars")
    private List<String> otherPillars;
    @JsonProperty("score")
    private int score;
    @JsonProperty("comment")
    private String comment;
}
