/*
 * Holds one timeline activity in its detailed form: the acting user, its image and movie, an
 * optional content URL, three timestamps, and a page of comments with a cursor for loading more.
 * Every field is public final and has a matching getter, so an instance does not change once
 * built. The @SerializedName keys tie each field to its JSON name. The Follow, LifeLog, Snap and
 * TryContentAction detail subclasses add their own keyed fields on top of these.
 */
package com.lanvonor.domain.common.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class FincTimelineFeedDetail {
    @SerializedName(value = "id")
    public final int id;

    @SerializedName(value = "activity_type")
    @NonNull
    public final String activityType;

    @SerializedName(value = "image")
    @NonNull
    public final FincImageUrl imageUrl;

    @SerializedName(value = "movie")
    @NonNull
    public final FincTimelineMovie movieUrl;

    @SerializedName(value = "content_url")
    @Nullable
    public final String contentUrl;

    /**
     * Unlike its neighbours, this list has no nullness annotation, so getComments makes no promise
     * about null. The same list object is returned, not a copy.
     */
    @SerializedName(value = "comments")
    public final List<FincTimelineFeedDetail.Comment> comments;

    /**
     * Boxed Integer rather than int, so "no cursor" stays null instead of collapsing into 0, which
     * could be a real cursor value.
     */
    @SerializedName(value = "comment_cursor")
    @Nullable
    public final Integer commentCursor;

    /**
     * The three dates are independent values taken as given; nothing here orders createdAt,
     * actedAt and updatedAt against each other.
     */
    @SerializedName(value = "created_at")
    @NonNull
    public final Date createdAt;

    @SerializedName(value = "acted_at")
    @NonNull
    public final Date actedAt;

    @SerializedName(value = "updated_at")
    @NonNull
    public final Date updatedAt;

    @SerializedName(value = "acted_user")
    @NonNull
    public final FincTimelineFeedUser actedUser;

    FincTimelineFeedDetail(int id, @NonNull String activityType, @NonNull FincImageUrl imageUrl, @NonNull FincTimelineMovie movieUrl, @Nullable String contentUrl, List<FincTimelineFeedDetail.Comment> comments, @Nullable Integer commentCursor, @NonNull FincTimelineFeedUser actedUser, @NonNull Date actedAt, @NonNull Date createdAt, @NonNull Date updatedAt) {
        this.id = id;
        this.activityType = activityType;
        this.imageUrl = imageUrl;
        this.movieUrl = movieUrl;
        this.contentUrl = contentUrl;
        this.comments = comments;
        this.commentCursor = commentCursor;
        this.createdAt = createdAt;
        this.actedAt = actedAt;
        this.updatedAt = updatedAt;
        this.actedUser = actedUser;
    }

    @NonNull
    public Date getActedAt() {
        return actedAt;
    }

    @NonNull
    public FincTimelineFeedUser getActedUser() {
        return actedUser;
    }

    @NonNull
    public String getActivityType() {
        return activityType;
    }

    /**
     * Cursor for paging through comments; null when there is none.
     */
    @Nullable
    public Integer getCommentCursor() {
        return commentCursor;
    }

    public List<FincTimelineFeedDetail.Comment> getComments() {
        return comments;
    }

    @Nullable
    public String getContentUrl() {
        return contentUrl;
    }

    @NonNull
    public Date getCreatedAt() {
        return createdAt;
    }

    public int getId() {
        return id;
    }

    @NonNull
    public FincImageUrl getImageUrl() {
        return imageUrl;
    }

    @NonNull
    public FincTimelineMovie getMovieUrl() {
        return movieUrl;
    }

    @NonNull
    public Date getUpdatedAt() {
        return updatedAt;
    }

    /**
     * One entry of the comments list: its id, text, author and timestamps. Unlike the enclosing
     * class, its constructor is public and its dates carry no nullness annotation.
     */
    public static class Comment {
        @SerializedName(value = "id")
        public final int id;

        @SerializedName(value = "comment")
        @NonNull
        public final String comment;

        @SerializedName(value = "user")
        @NonNull
        public final FincTimelineFeedUser user;

        @SerializedName(value = "created_at")
        public final Date createdAt;

        @SerializedName(value = "updated_at")
        public final Date updatedAt;

        public Comment(int id, String comment, FincTimelineFeedUser user, Date createdAt, Date updatedAt) {
            this.id = id;
            this.comment = comment;
            this.user = user;
            this.createdAt = createdAt;
            this.updatedAt = updatedAt;
        }
    }

}
