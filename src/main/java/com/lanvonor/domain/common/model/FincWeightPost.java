/*
 * Pairs a posted weight entry, read from the user_weight key, with the timeline content it
 * produced and a success value kept as a string.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FincWeightPost implements Serializable {
    @SerializedName("user_weight")
    public final FincTimelineContent.TimelineObject object;
    @SerializedName("timeline_content")
    public final FincTimelineContent content;
    @SerializedName("success")
    public final String success;

    public FincWeightPost(FincTimelineContent.TimelineObject object, FincTimelineContent content, final String success) {
        this.object = object;
        this.content = content;
        this.success = success;
    }
}
