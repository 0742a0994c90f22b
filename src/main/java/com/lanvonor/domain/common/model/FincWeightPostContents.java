/*
 * Wraps the list found under the timeline_contents JSON key and stores it as passed, without
 * copying.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FincWeightPostContents {
    @SerializedName("timeline_contents")
    public final List<FincTimelineContent> timelineContents;

    public FincWeightPostContents(List<FincTimelineContent> timelineContents) {
        this.timelineContents = timelineContents;
    }
}
