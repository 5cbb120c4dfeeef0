/*
 * Gathers the chart settings that every chart request shares: which bodies to compute, zodiac,
 * calculation method, house system, render mode, corpus inclusion and orb overrides. Subclasses
 * add the birth data of one or more people and, for transits, a target date. Jackson fills the
 * object from snake_case keys and leaves a field at its initializer value when its key is absent.
 */
package com.lanvarix.astro.model.requests.chart;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ChartBaseQry {
    /**
     * 需要计算的星体编码列表
     * 默认： ["0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "m"]
     */
    @JsonProperty("bodies")
    private List<String> bodies = List.of("0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "m");

    /**
     * 小行星编码列表
     * 默认：[]
     */
    @JsonProperty("asteroids")
    private List<String> asteroids = List.of();

    /**
     * 虚拟点编码列表
     * 默认 ["11"]
     */
    @JsonProperty("virtual_bodies")
    private List<String> virtualBodies = List.of("11");

    /**
     * 黄道体系
     * 默认 tropical
     */
    @JsonProperty("zodiac")
    private String zodiac = "tropical";

    /**
     * 计算方法
     * 默认 modern
     */
    @JsonProperty("calc_method")
    private String calcMethod = "modern";

    /**
     * 宫位系统
     */
    @JsonProperty("house_system")
    private String houseSystem;

    /**
     * 渲染策略
     * 默认 default
     */
    @JsonProperty("render_mode")
    private String renderMode = "default";

    /**
     * 是否包含语料
     */
    @JsonProperty("include_corpus")
    private Boolean includeCorpus = Boolean.TRUE;

    /**
     * 自定义行星容许度 (Orbs)
     */
    @JsonProperty("planet_orbs")
    private Map<String, Double> planetOrbs = new HashMap<>();

    /**
     * 自定义相位容许度 (Orbs)
     */
    @JsonProperty("aspect_orbs")
    private Map<String, Double> aspectOrbs = new HashMap<>();

    /**
     * Returns the live list, not a copy. The default of eleven codes is built with List.of and
     * cannot be changed, so adding to it throws UnsupportedOperationException until setBodies
     * replaces it.
     */
    public List<String> getBodies() {
        return bodies;
    }

    public void setBodies(List<String> bodies) {
        this.bodies = bodies;
    }

    /**
     * The default is an empty List.of, which also rejects add.
     */
    public List<String> getAsteroids() {
        return asteroids;
    }

    public void setAsteroids(List<String> asteroids) {
        this.asteroids = asteroids;
    }

    /**
     * Defaults to an unchangeable one-entry list holding "11".
     */
    public List<String> getVirtualBodies() {
        return virtualBodies;
    }

    public void setVirtualBodies(List<String> virtualBodies) {
        this.virtualBodies = virtualBodies;
    }

    public String getZodiac() {
        return zodiac;
    }

    public void setZodiac(String zodiac) {
        this.zodiac = zodiac;
    }

    public String getCalcMethod() {
        return calcMethod;
    }

    public void setCalcMethod(String calcMethod) {
        this.calcMethod = calcMethod;
    }

    /**
     * Has no default, so it is null unless the request sends house_system.
     */
    public String getHouseSystem() {
        return houseSystem;
    }

    public void setHouseSystem(String houseSystem) {
        this.houseSystem = houseSystem;
    }

    public String getRenderMode() {
        return renderMode;
    }

    public void setRenderMode(String renderMode) {
        this.renderMode = renderMode;
    }

    /**
     * Boxed and defaulting to TRUE; an explicit JSON null leaves it null, so unboxing it would
     * then throw NullPointerException.
     */
    public Boolean getIncludeCorpus() {
        return includeCorpus;
    }

    public void setIncludeCorpus(Boolean includeCorpus) {
        this.includeCorpus = includeCorpus;
    }

    /**
     * Unlike the list defaults, both orb maps start as empty, changeable HashMaps, so entries can
     * be put into the returned map directly.
     */
    public Map<String, Double> getPlanetOrbs() {
        return planetOrbs;
    }

    public void setPlanetOrbs(Map<String, Double> planetOrbs) {
        this.planetOrbs = planetOrbs;
    }

    public Map<String, Double> getAspectOrbs() {
        return aspectOrbs;
    }

    public void setAspectOrbs(Map<String, Double> aspectOrbs) {
        this.aspectOrbs = aspectOrbs;
    }
}
