/*
 * Result of posting timeline content: the content under timeline_content and a success flag, which
 * a missing key leaves false.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

public class FincGenericPostTimelineContent {
    @SerializedName("timeline_content")
    public final FincTimelineContent content;
    @SerializedName("success")
    public final boolean success;

    public FincGenericPostTimelineContent(FincTimelineContent content, boolean success) {
        this.content = content;
        this.success = success;
    }
}
