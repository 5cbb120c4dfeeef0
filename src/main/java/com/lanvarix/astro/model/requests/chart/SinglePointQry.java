/*
 * Requests a chart for one person, flattening the birth time and place into top-level birth_dt,
 * tz, longitude, latitude and dst_auto keys next to the shared chart settings. When built from
 * JSON, absent numeric keys fall to zero and dst_auto stays true.
 */
package com.lanvarix.astro.model.requests.chart;

import com.lanvarix.astro.model.common.TimeAndLocation;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SinglePointQry extends ChartBaseQry {

    @JsonProperty("birth_dt")
    private String birthDt;

    @JsonProperty("tz")
    private int tz;

    @JsonProperty("longitude")
    private double longitude;

    @JsonProperty("latitude")
    private double latitude;

    @JsonProperty("dst_auto")
    private boolean dstAuto = true;

    public SinglePointQry(){ super(); }

    /**
     * Copies each value out of the TimeAndLocation, so later changes to tl do not reach this
     * request; a null tl throws NullPointerException at the first getter call.
     */
    public SinglePointQry(TimeAndLocation tl) {
        this();
        this.birthDt = tl.getBirthDt();
        this.tz = tl.getTz();
        this.longitude = tl.getLongitude();
        this.latitude = tl.getLatitude();
        this.dstAuto = tl.isDstAuto();
    }

    public String getBirthDt() {
        return birthDt;
    }

    public void setBirthDt(String birthDt) {
        this.birthDt = birthDt;
    }

    public int getTz() {
        return tz;
    }

    public void setTz(int tz) {
        this.tz = tz;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public boolean isDstAuto() {
        return dstAuto;
    }

    public void setDstAuto(boolean dstAuto) {
        this.dstAuto = dstAuto;
    }
}
