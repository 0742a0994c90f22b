/*
 * Wraps one timeline content object read from the timeline_content key of a sleep response, fixed
 * at construction.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FincSleepTimelineContent implements Serializable {

    @SerializedName("timeline_content")
    public final FincTimelineContent content;

    public FincSleepTimelineContent(FincTimelineContent content) {
        this.content = content;
    }
}
