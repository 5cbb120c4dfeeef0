/*
 * Maps a scope response object: a total, per-item scope and luck lists, the sign name and icon, a
 * comment, and corpus entries reused from the astro package. Jackson creates it through the
 * no-argument constructor and fills fields from their annotated keys, skipping keys not listed; a
 * key missing from the JSON leaves its field null.
 */
package com.lanvarix.astro.model.responses.scope;

import com.lanvarix.astro.model.responses.astro.CorpusVo;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ScopeRespVo {

    @JsonProperty("scope_total")
    private ScopeTotalVo scopeTotal;

    @JsonProperty("scope_info")
    private List<ScopeInfoVo> scopeInfo;

    @JsonProperty("luck_info")
    private List<LuckInfoVo> luckInfo;

    @JsonProperty("sign_info")
    private SignScopeVo signInfo;

    @JsonProperty("comment")
    private CommentVo comment;

    @JsonProperty("corpus")
    private List<CorpusVo> corpus;

    /**
     * Jackson uses this no-argument constructor to instantiate before it sets any field.
     */
    public ScopeRespVo() {
    }

    public ScopeTotalVo getScopeTotal() {
        return scopeTotal;
    }

    public void setScopeTotal(ScopeTotalVo scopeTotal) {
        this.scopeTotal = scopeTotal;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller alter this
     * response.
     */
    public List<ScopeInfoVo> getScopeInfo() {
        return scopeInfo;
    }

    public void setScopeInfo(List<ScopeInfoVo> scopeInfo) {
        this.scopeInfo = scopeInfo;
    }

    public List<LuckInfoVo> getLuckInfo() {
        return luckInfo;
    }

    public void setLuckInfo(List<LuckInfoVo> luckInfo) {
        this.luckInfo = luckInfo;
    }

    public SignScopeVo getSignInfo() {
        return signInfo;
    }

    public void setSignInfo(SignScopeVo signInfo) {
        this.signInfo = signInfo;
    }

    public CommentVo getComment() {
        return comment;
    }

    public void setComment(CommentVo comment) {
        this.comment = comment;
    }

    public List<CorpusVo> getCorpus() {
        return corpus;
    }

    public void setCorpus(List<CorpusVo> corpus) {
        this.corpus = corpus;
    }
}
