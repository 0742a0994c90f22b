/*
 * Represents a try-content activity in list form. It adds the content's type, id, title,
 * description, official flag, like and comment counts, author, optional target user, message and
 * url to the fields of FincTimelineFeed. It implements FincTimelinePartialTryContent, so it can be
 * read through the same calls as its Detail form. getContentUrl, getImageUrl and getMovieUrl are
 * not overridden here, so, since this class is concrete, those interface methods are met by
 * methods it inherits from FincTimelineFeed. isOldTry is the only field computed rather than
 * copied.
 */
package com.lanvonor.domain.common.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class FincTimelineTryContentActionFeed extends FincTimelineFeed implements FincTimelinePartialTryContent {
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
     * Stored as given, not computed from likedUsers or commentedUsers.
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
    @Nullable
    public final String message;

    @SerializedName(value = "url")
    @Nullable
    public final String url;

    /**
     * Private and without a JSON key annotation, unlike every other field here. Read it through
     * isOldTry().
     */
    private final boolean isOldTry;

    /**
     * Argument order differs from field order: the dates come before title, actedUser sits between
     * the like flags and author, and comments, oldTry and url come last. actedUser, author and
     * targetUser share a type, as do the three dates, so swapped arguments compile without error.
     */
    public FincTimelineTryContentActionFeed(int id, @NonNull String activityType, @NonNull FincImageUrl imageUrl, @NonNull FincTimelineMovie movieUrl, @Nullable String contentUrl, String contentType, int contentId, @NonNull Date actedAt, @NonNull Date createdAt, @NonNull Date updatedAt, @NonNull String title, String description, boolean isOfficial, int likeCount, int commentCount, boolean isLiked, @NonNull FincTimelineFeedUser actedUser, @NonNull FincTimelineFeedUser author, FincTimelineFeedUser targetUser, List<FincTimelineFeedUser> likedUsers, List<FincTimelineFeedUser> commentedUsers, @NonNull String message, @Nullable List<FincTimelineFeedDetail.Comment> comments, @Nullable Boolean oldTry, @Nullable String url) {
        super(id, activityType, imageUrl, movieUrl, contentUrl, actedUser, actedAt, createdAt, updatedAt, comments);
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
        this.url = url;

        // oldTry is a boxed Boolean that may be null. Assigning it straight to the primitive field
        // would throw a NullPointerException on unboxing, so null maps to false. For example, null
        // gives isOldTry() == false and Boolean.TRUE gives true.
        if (oldTry != null) {
            this.isOldTry = oldTry;
        } else {
            this.isOldTry = false;
        }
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
