/*
 * Pairs a birth point with an optional transit point. It can be bound from JSON by Jackson or
 * built directly through the two-argument constructor, which stores both values unchanged.
 */
package com.lanvarix.astro.model.requests.scope;

import com.lanvarix.astro.model.common.TimeAndLocation;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ScopeQryReq {
    @JsonProperty("birth_point")
    private TimeAndLocation birthPoint;

    @JsonProperty("transit_point")
    private TimeAndLocation transitPoint; // may be null

    /**
     * Gives Jackson a no-argument constructor to create the object before it fills the fields
     * through the setters.
     */
    public ScopeQryReq() {}
    /**
     * Takes null for transitPoint as it stands; no default is substituted.
     */
    public ScopeQryReq(TimeAndLocation birthPoint, TimeAndLocation transitPoint) {
        this.birthPoint = birthPoint;
        this.transitPoint = transitPoint;
    }

    public TimeAndLocation getBirthPoint() { return birthPoint; }
    public void setBirthPoint(TimeAndLocation birthPoint) { this.birthPoint = birthPoint; }
    public TimeAndLocation getTransitPoint() { return transitPoint; }
    public void setTransitPoint(TimeAndLocation transitPoint) { this.transitPoint = transitPoint; }
}
