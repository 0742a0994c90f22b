/*
 * Detailed form of a snap activity: the message, images, like and comment counts, liked flag and
 * liker and commenter lists are added to the fields of FincTimelineFeedDetail, including its
 * comment page and cursor. The added fields are public final and have no getters.
 */
package com.lanvonor.domain.common.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class FincTimelineSnapFeedDetail extends FincTimelineFeedDetail {
    /**
     * These counts are stored as given and are not derived from likedUsers, commentedUsers or the
     * comments list.
     */
    @SerializedName(value = "like_count")
    public final int likeCount;

    @SerializedName(value = "comment_count")
    public final int commentCount;

    @SerializedName(value = "is_liked")
    public final boolean isLiked;

    @SerializedName(value = "message")
    @NonNull
    public final String message;

    /**
     * Several image URLs, separate from the single imageUrl held by FincTimelineFeedDetail.
     */
    @SerializedName(value = "images")
    @NonNull
    public final List<FincImageUrl> images;

    @SerializedName(value = "liked_users")
    @Nullable
    public final List<FincTimelineFeedUser> likedUsers;

    @SerializedName(value = "commented_users")
    @Nullable
    public final List<FincTimelineFeedUser> commentedUsers;

    /**
     * Parameter order is likedUsers, commentedUsers, comments, message, commentCursor, then
     * images. The super call moves comments and commentCursor ahead of actedUser and the dates.
     * Same-typed neighbours, such as the two user lists and the three Dates, would compile if
     * swapped.
     */
    public FincTimelineSnapFeedDetail(int id, @NonNull String activityType, @NonNull FincImageUrl imageUrl, @NonNull FincTimelineMovie movieUrl, @Nullable String contentUrl, @NonNull FincTimelineFeedUser actedUser, @NonNull Date actedAt, @NonNull Date createdAt, @NonNull Date updatedAt, int likeCount, int commentCount, boolean isLiked, List<FincTimelineFeedUser> likedUsers, List<FincTimelineFeedUser> commentedUsers, List<FincTimelineFeedDetail.Comment> comments, String message, @Nullable Integer commentCursor, @NonNull List<FincImageUrl> images) {
        super(id, activityType, imageUrl, movieUrl, contentUrl, comments, commentCursor, actedUser, actedAt, createdAt, updatedAt);
        this.likeCount = likeCount;
        this.commentCount = commentCount;
        this.isLiked = isLiked;
        this.message = message;
        this.images = images;
        this.likedUsers = likedUsers;
        this.commentedUsers = commentedUsers;
    }

}
