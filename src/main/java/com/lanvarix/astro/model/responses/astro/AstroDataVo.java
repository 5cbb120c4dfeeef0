/*
 * Top-level container that Jackson fills from a chart-calculation JSON response. It holds typed
 * lists of signs, planets and houses, an attribute breakdown, text entries and an SVG string, plus
 * four blocks bound as untyped maps. The nested types defined alongside it have no getters, so
 * Jackson fills them through their annotated private fields. This class and those nested types all
 * ignore unknown keys, so extra response fields do not break parsing.
 */
package com.lanvarix.astro.model.responses.astro;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AstroDataVo {

    @JsonProperty("sign") private List<ChartSignVo> sign;
    @JsonProperty("planet") private List<PlanetVo> planet;          // 主盘
    @JsonProperty("house") private List<HouseVo> house;             // 主盘
    @JsonProperty("attribute") private AttributeVo attribute;       // 主盘
    /**
     * Same element type as planet, holding a second set of planet entries beside the main-chart
     * list.
     */
    @JsonProperty("planet_second") private List<PlanetVo> planetSecond;
    @JsonProperty("corpus") private List<CorpusVo> corpus;
    @JsonProperty("svg") private String svg;                        // 图片

    /**
     * These four keys are bound as Map<String, Object>, so nested JSON objects arrive as maps and
     * arrays as lists. Readers must cast values when taking them out.
     */
    @JsonProperty("firdaria") private Map<String, Object> firdaria;
    @JsonProperty("smalllimit") private Map<String, Object> smalllimit;
    @JsonProperty("param") private Map<String, Object> param;        // 输入参数 (param)
    @JsonProperty("extra") private Map<String, Object> extra;        // 杂项 (extra)

    // Getters/Setters
    public List<ChartSignVo> getSign() { return sign; }
    public void setSign(List<ChartSignVo> sign) { this.sign = sign; }

    public List<PlanetVo> getPlanet() { return planet; }
    public void setPlanet(List<PlanetVo> planet) { this.planet = planet; }

    public List<HouseVo> getHouse() { return house; }
    public void setHouse(List<HouseVo> house) { this.house = house; }

    public AttributeVo getAttribute() { return attribute; }
    public void setAttribute(AttributeVo attribute) { this.attribute = attribute; }

    public List<PlanetVo> getPlanetSecond() { return planetSecond; }
    public void setPlanetSecond(List<PlanetVo> planetSecond) { this.planetSecond = planetSecond; }

    public List<CorpusVo> getCorpus() { return corpus; }
    public void setCorpus(List<CorpusVo> corpus) { this.corpus = corpus; }

    public String getSvg() { return svg; }
    public void setSvg(String svg) { this.svg = svg; }

    public Map<String, Object> getFirdaria() { return firdaria; }
    public void setFirdaria(Map<String, Object> firdaria) { this.firdaria = firdaria; }

    public Map<String, Object> getSmalllimit() { return smalllimit; }
    public void setSmalllimit(Map<String, Object> smalllimit) { this.smalllimit = smalllimit; }

    public Map<String, Object> getParam() { return param; }
    public void setParam(Map<String, Object> param) { this.param = param; }

    public Map<String, Object> getExtra() { return extra; }
    public void setExtra(Map<String, Object> extra) { this.extra = extra; }
}
