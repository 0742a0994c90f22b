/*
 * Holds one activity feed item mapped from JSON keys: who acted and when, the activity type, its
 * image and movie, an optional content URL and the comments to display. Every field is public
 * final and also has a getter, so both read the same value; unlike FincTimelineContent, the class
 * is not Serializable.
 */
package com.lanvonor.domain.common.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class FincTimelineFeed {

    @SerializedName("id")
    public final                    int                        id;
    @SerializedName("activity_type")
    @NonNull
    public final                    String                     activityType;
    @SerializedName("image")
    @NonNull
    public final                    FincImageUrl               imageUrl;
    @SerializedName("movie")
    @NonNull
    public final                    FincTimelineMovie          movieUrl;
    @SerializedName("content_url")
    @Nullable
    public final                    String                     contentUrl;
    @SerializedName("acted_at")
    @NonNull
    public final                    Date                       actedAt;
    @SerializedName("created_at")
    @NonNull
    public final                    Date                       createdAt;
    @SerializedName("updated_at")
    @NonNull
    public final                    Date                       updatedAt;
    @SerializedName("acted_user")
    @NonNull
    public final                    FincTimelineFeedUser actedUser;
    /**
     * Reuses the Comment type from FincTimelineFeedDetail; null means no list was supplied, so
     * check for null before iterating.
     */
    @SerializedName("display_comments")
    @Nullable
    public final                    List<FincTimelineFeedDetail.Comment>      comments;

    /**
     * Argument order differs from field order: actedUser comes before the three Date arguments
     * actedAt, createdAt and updatedAt, which share a type and so can be swapped without a compile
     * error.
     */
    public FincTimelineFeed(int id, @NonNull String activityType, @NonNull FincImageUrl imageUrl, @NonNull FincTimelineMovie movieUrl, @Nullable String contentUrl, @NonNull FincTimelineFeedUser actedUser, @NonNull Date actedAt, @NonNull Date createdAt, @NonNull Date updatedAt, @Nullable List<FincTimelineFeedDetail.Comment> comments) {
        this.id = id;
        this.activityType = activityType;
        this.imageUrl = imageUrl;
        this.movieUrl = movieUrl;
        this.contentUrl = contentUrl;
        this.actedAt = actedAt;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.actedUser = actedUser;
        this.comments = comments;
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
     * Returns the stored list itself, not a copy, so changes made through it alter this feed item.
     */
    @Nullable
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
}
