/*
 * Represents the detailed form of a try-content activity. It adds content type and id, title,
 * description, official flag, counts, author, optional target user, message, an old-try flag and
 * url to the fields of FincTimelineFeedDetail, including its comment page and cursor. Like the
 * list form, it implements FincTimelinePartialTryContent. getContentUrl, getImageUrl and
 * getMovieUrl are met by the getters inherited from FincTimelineFeedDetail, which return its
 * contentUrl, imageUrl and movieUrl fields.
 */
package com.lanvonor.domain.common.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class FincTimelineTryContentActionFeedDetail extends FincTimelineFeedDetail implements FincTimelinePartialTryContent {
    @SerializedName(value = "content_type")
    public final String contentType;

    @SerializedName(value = "content_id")
    public final int contentId;

    @SerializedName(value = "title")
    @NonNull
    public final String title;

    @SerializedName(value = "description")
    @Nullable
    public final String description;

    @SerializedName(value = "is_official")
    public final boolean isOfficial;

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

    @SerializedName(value = "author")
    @NonNull
    public final FincTimelineFeedUser author;

    @SerializedName(value = "target_user")
    @Nullable
    public final FincTimelineFeedUser targetUser;

    @SerializedName(value = "liked_users")
    @Nullable
    public final List<FincTimelineFeedUser> likedUsers;

    @SerializedName(value = "commented_users")
    @Nullable
    public final List<FincTimelineFeedUser> commentedUsers;

    @SerializedName(value = "message")
    @NonNull
    public final String message;

    /**
     * Private and without a JSON key annotation. Unlike the list-form class, the constructor takes
     * a primitive boolean, so no null-to-false mapping is needed.
     */
    private final boolean isOldTry;

    @SerializedName(value = "url")
    public final @Nullable String url;


    /**
     * comments and commentCursor are separated by message, and isOldTry and url come last. The
     * super call puts comments and commentCursor together, then actedUser, then actedAt, createdAt
     * and updatedAt, in the order the base constructor requires. actedUser, author and targetUser
     * share a type, so a swap would compile silently.
     */
    public FincTimelineTryContentActionFeedDetail(int id, @NonNull String activityType, @NonNull FincImageUrl imageUrl, @NonNull FincTimelineMovie movieUrl, @Nullable String contentUrl, String contentType, int contentId, @NonNull Date actedAt, @NonNull Date createdAt, @NonNull Date updatedAt, @NonNull String title, String description, boolean isOfficial, int likeCount, int commentCount, boolean isLiked, @NonNull FincTimelineFeedUser actedUser, @NonNull FincTimelineFeedUser author, FincTimelineFeedUser targetUser, List<FincTimelineFeedUser> likedUsers, List<FincTimelineFeedUser> commentedUsers, List<FincTimelineFeedDetail.Comment> comments, String message, @Nullable Integer commentCursor, boolean isOldTry, @Nullable String url) {
        super(id, activityType, imageUrl, movieUrl, contentUrl, comments, commentCursor, actedUser, actedAt, createdAt, updatedAt);
        this.contentType = contentType;
        this.contentId = contentId;
        this.title = title;
        this.description = description;
        this.isOfficial = isOfficial;
        this.likeCount = likeCount;
        this.commentCount = commentCount;
        this.isLiked = isLiked;
        this.author = author;
        this.targetUser = targetUser;
        this.likedUsers = likedUsers;
        this.commentedUsers = commentedUsers;
        this.message = message;
        this.isOldTry = isOldTry;
        this.url = url;
    }

    @NonNull
    @Override
    public FincTimelineFeedUser getAuthor() {
        return author;
    }

    @Override
    public int getContentId() {
        return contentId;
    }

    @NonNull
    @Override
    public String getContentType() {
        return contentType;
    }

    @Nullable
    @Override
    public String getDescription() {
        return description;
    }

    @NonNull
    @Override
    public String getTitle() {
        return title;
    }

    @Nullable
    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public boolean isOfficial() {
        return isOfficial;
    }

    @Override
    public boolean isOldTry() {
        return isOldTry;
    }
}
