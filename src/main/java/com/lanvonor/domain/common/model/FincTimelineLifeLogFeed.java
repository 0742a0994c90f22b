/*
 * Represents a LifeLog activity in list form, adding a list of acting users to the single
 * actedUser and the other fields of FincTimelineFeed.
 */
package com.lanvonor.domain.common.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class FincTimelineLifeLogFeed extends FincTimelineFeed {
    /**
     * Stored alongside the single actedUser passed to the superclass. Nothing here relates the two
     * or checks that actedUser appears in this list.
     */
    @SerializedName(value = "acted_users")
    public final List<FincTimelineFeedUser> actedUsers;

    public FincTimelineLifeLogFeed(int id, @NonNull String activityType, @NonNull FincImageUrl imageUrl, @NonNull FincTimelineMovie movieUrl, @Nullable String contentUrl, FincTimelineFeedUser actedUser, List<FincTimelineFeedUser> actedUsers, @NonNull Date actedAt, @NonNull Date createdAt, @NonNull Date updatedAt, @Nullable List<FincTimelineFeedDetail.Comment> comments) {
        super(id, activityType, imageUrl, movieUrl, contentUrl, actedUser, actedAt, createdAt, updatedAt, comments);
        this.actedUsers = actedUsers;
    }
}
