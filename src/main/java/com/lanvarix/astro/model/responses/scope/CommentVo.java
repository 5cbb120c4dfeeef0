/*
 * Title and text of the comment in ScopeRespVo, with hand-written accessors and a no-argument
 * constructor for Jackson.
 */
package com.lanvarix.astro.model.responses.scope;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CommentVo {

    @JsonProperty("title")
    private String title;

    @JsonProperty("content")
    private String content;

    public CommentVo() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
