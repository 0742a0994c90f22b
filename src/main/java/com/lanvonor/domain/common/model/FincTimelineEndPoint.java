/*
 * Immutable holder for one timeline endpoint entry mapped from JSON keys: a name, the endpoint
 * string, a timeline type and an unread content count, all public final fields with no getters.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FincTimelineEndPoint implements Serializable {

    @SerializedName("name")
    public final String name;
    @SerializedName("endpoint")
    public final String endPoint;
    @SerializedName("timeline_type")
    public final String timelineType;
    @SerializedName("unread_content_counts")
    public final int    unreadContentCounts;

    public FincTimelineEndPoint(String name, String endPoint, String timelineType, int unreadContentCounts) {
        this.name = name;
        this.endPoint = endPoint;
        this.timelineType = timelineType;
        this.unreadContentCounts = unreadContentCounts;
    }
}
