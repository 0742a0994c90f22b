/*
 * Detailed form of a follow activity: the fields of FincTimelineFeedDetail plus the target user.
 */
package com.lanvonor.domain.common.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class FincTimelineFollowFeedDetail extends FincTimelineFeedDetail {

    @SerializedName(value = "target_user")
    public final FincTimelineFeedUser targetUser;

    public FincTimelineFollowFeedDetail(int id, @NonNull String activityType, @NonNull FincImageUrl imageUrl, @NonNull FincTimelineMovie movieUrl, @Nullable String contentUrl, Date actedAt, Date createdAt, Date updatedAt, FincTimelineFeedUser actedUser, FincTimelineFeedUser targetUser, List<FincTimelineFeedDetail.Comment> comments, @Nullable Integer commentCursor) {
        // Reorders the arguments into the base constructor's order: comments and commentCursor
        // first, then actedUser, then actedAt, createdAt and updatedAt. Those three Dates share a
        // type, so a swap here would compile silently.
        super(id, activityType, imageUrl, movieUrl, contentUrl, comments, commentCursor, actedUser, actedAt, createdAt, updatedAt);
        this.targetUser = targetUser;
    }

}
