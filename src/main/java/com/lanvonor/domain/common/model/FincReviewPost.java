/*
 * Wraps a single timeline content object read from the timeline_content key of a review post
 * response.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FincReviewPost implements Serializable {

    @SerializedName("timeline_content")
    public final FincTimelineContent content;

    public FincReviewPost(FincTimelineContent content) {
        this.content = content;
    }

}
