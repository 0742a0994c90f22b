/*
 * Represents a snap activity in list form: a message with a list of images, like and comment
 * counts, whether the viewer has liked it, and the users who liked or commented, on top of the
 * fields of FincTimelineFeed. Every added field is public final, is set once by the constructor,
 * and has no getter.
 */
package com.lanvonor.domain.common.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class FincTimelineSnapFeed extends FincTimelineFeed {
    /**
     * likeCount and commentCount are stored as given, not computed from likedUsers or
     * commentedUsers, so they need not match those lists' sizes.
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
     * Several image URLs, kept separately from the single imageUrl handed to the superclass.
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
     * Argument order differs from field order: the two user lists come before message, and images
     * and comments come last. likedUsers and commentedUsers share a type, as do the three dates,
     * so a swap would compile silently.
     */
    public FincTimelineSnapFeed(int id, @NonNull String activityType, @NonNull FincImageUrl imageUrl, @NonNull FincTimelineMovie movieUrl, @Nullable String contentUrl, @NonNull FincTimelineFeedUser actedUser, @NonNull Date actedAt, @NonNull Date createdAt, @NonNull Date updatedAt, int likeCount, int commentCount, boolean isLiked, List<FincTimelineFeedUser> likedUsers, List<FincTimelineFeedUser> commentedUsers, String message, @NonNull List<FincImageUrl> images, @Nullable List<FincTimelineFeedDetail.Comment> comments) {
        super(id, activityType, imageUrl, movieUrl, contentUrl, actedUser, actedAt, createdAt, updatedAt, comments);
        this.likeCount = likeCount;
        this.commentCount = commentCount;
        this.isLiked = isLiked;
        this.message = message;
        this.images = images;
        this.likedUsers = likedUsers;
        this.commentedUsers = commentedUsers;
    }
}
