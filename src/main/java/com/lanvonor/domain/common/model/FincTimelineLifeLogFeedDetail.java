/*
 * Detailed form of a LifeLog activity: the fields of FincTimelineFeedDetail, including comments
 * and cursor, plus a list of acting users.
 */
package com.lanvonor.domain.common.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class FincTimelineLifeLogFeedDetail extends FincTimelineFeedDetail {

    @SerializedName(value = "acted_users")
    public final List<FincTimelineFeedUser> actedUsers;

    /**
     * Here actedUsers, comments and commentCursor come before the dates, but the super call passes
     * comments and commentCursor first and actedUser ahead of the three Dates. Keep both orders in
     * step when adding parameters.
     */
    public FincTimelineLifeLogFeedDetail(int id, @NonNull String activityType, @NonNull FincImageUrl imageUrl, @NonNull FincTimelineMovie movieUrl, @Nullable String contentUrl, FincTimelineFeedUser actedUser, List<FincTimelineFeedUser> actedUsers, List<FincTimelineFeedDetail.Comment> comments, @Nullable Integer commentCursor, @NonNull Date actedAt, @NonNull Date createdAt, @NonNull Date updatedAt) {
        super(id, activityType, imageUrl, movieUrl, contentUrl, comments, commentCursor, actedUser, actedAt, createdAt, updatedAt);
        this.actedUsers = actedUsers;
    }

}
