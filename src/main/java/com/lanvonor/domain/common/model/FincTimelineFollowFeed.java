/*
 * Represents a follow activity in list form, adding the followed target user to the fields of
 * FincTimelineFeed.
 */
package com.lanvonor.domain.common.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class FincTimelineFollowFeed extends FincTimelineFeed {
    @SerializedName(value = "target_user")
    public final FincTimelineFeedUser targetUser;

    public FincTimelineFollowFeed(int id, @NonNull String activityType, @NonNull FincImageUrl imageUrl, @NonNull FincTimelineMovie movieUrl, @Nullable String contentUrl, Date actedAt, Date createdAt, Date updatedAt, FincTimelineFeedUser actedUser, FincTimelineFeedUser targetUser, @Nullable List<FincTimelineFeedDetail.Comment> comments) {
        // Passes actedUser before the three dates and comments last, which is not this
        // constructor's own order. actedUser and targetUser share a type, so callers must not swap
        // them.
        super(id, activityType, imageUrl, movieUrl, contentUrl, actedUser, actedAt, createdAt, updatedAt, comments);
        this.targetUser = targetUser;
    }
}
