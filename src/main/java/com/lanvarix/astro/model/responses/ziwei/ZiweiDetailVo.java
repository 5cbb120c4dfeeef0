/*
 * Adds six StarInterpretation lists to the full ZiweiChartVo chart: one for the natal chart and
 * one each for the decadal, yearly, monthly, daily and hourly layers. The hierarchy runs
 * ZiweiNatalVo, then ZiweiChartVo, then this class, and Jackson fills fields at all three levels
 * from one JSON object. Each list is tied to its layer only by its key prefix; nothing here checks
 * that an interpretation names a palace present in that layer.
 */
package com.lanvarix.astro.model.responses.ziwei;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ZiweiDetailVo extends ZiweiChartVo {

    @JsonProperty("natal_star_interps")
    private List<StarInterpretation> natalStarInterps;

    @JsonProperty("decadal_star_interps")
    private List<StarInterpretation> decadalStarInterps;

    @JsonProperty("yearly_star_interps")
    private List<StarInterpretation> yearlyStarInterps;

    @JsonProperty("monthly_star_interps")
    private List<StarInterpretation> monthlyStarInterps;

    @JsonProperty("daily_star_interps")
    private List<StarInterpretation> dailyStarInterps;

    @JsonProperty("hourly_star_interps")
    private List<StarInterpretation> hourlyStarInterps;

    /**
     * Chains to the ZiweiChartVo constructor, which chains to ZiweiNatalVo, giving Jackson the
     * no-argument constructor it instantiates with.
     */
    public ZiweiDetailVo() {
        super();
    }

    /**
     * The getters return the stored list itself, so callers that modify it change this object; the
     * value is null when its key was absent.
     */
    public List<StarInterpretation> getNatalStarInterps() {
        return natalStarInterps;
    }

    public void setNatalStarInterps(List<StarInterpretation> natalStarInterps) {
        this.natalStarInterps = natalStarInterps;
    }

    public List<StarInterpretation> getDecadalStarInterps() {
        return decadalStarInterps;
    }

    public void setDecadalStarInterps(List<StarInterpretation> decadalStarInterps) {
        this.decadalStarInterps = decadalStarInterps;
    }

    public List<StarInterpretation> getYearlyStarInterps() {
        return yearlyStarInterps;
    }

    public void setYearlyStarInterps(List<StarInterpretation> yearlyStarInterps) {
        this.yearlyStarInterps = yearlyStarInterps;
    }

    public List<StarInterpretation> getMonthlyStarInterps() {
        return monthlyStarInterps;
    }

    public void setMonthlyStarInterps(List<StarInterpretation> monthlyStarInterps) {
        this.monthlyStarInterps = monthlyStarInterps;
    }

    public List<StarInterpretation> getDailyStarInterps() {
        return dailyStarInterps;
    }

    public void setDailyStarInterps(List<StarInterpretation> dailyStarInterps) {
        this.dailyStarInterps = dailyStarInterps;
    }

    public List<StarInterpretation> getHourlyStarInterps() {
        return hourlyStarInterps;
    }

    public void setHourlyStarInterps(List<StarInterpretation> hourlyStarInterps) {
        this.hourlyStarInterps = hourlyStarInterps;
    }
}
