/*
 * Holds one timeline feed entry for a Try post, adding the post's content fields, like and comment
 * counts and related users to the common feed data passed to FincTimelineFeed. Gson maps each
 * annotated field to its key. The overridden getters expose the subset of data that
 * FincTimelinePartialTryContent requires, so callers can handle this entry and the detail variant
 * through one interface. Every field except isOldTry is final and set once in the constructor.
 * isOldTry has no serialized name and is the only state that can change afterwards, through
 * setOldTry.
 */
package com.lanvonor.domain.common.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

/**
 * Try投稿のフィードを保持するクラス
 */

public class FincTimelineTryContentPostFeed extends FincTimelineFeed implements FincTimelinePartialTryContent {

  @SerializedName("content_type")
  public final String contentType;

  @SerializedName("content_id")
  public final int contentId;

  @NonNull
  @SerializedName("title")
  public final String title;

  @Nullable
  @SerializedName("description")
  public final String description;

  @SerializedName("is_official")
  public final boolean isOfficial;

  @SerializedName("like_count")
  public final int likeCount;

  @SerializedName("comment_count")
  public final int commentCount;

  @SerializedName("is_liked")
  public final boolean isLiked;

  @NonNull
  @SerializedName("author")
  public final FincTimelineFeedUser author;

  @Nullable
  @SerializedName("target_user")
  public final FincTimelineFeedUser targetUser;

  @Nullable
  @SerializedName("liked_users")
  public final List<FincTimelineFeedUser> likedUsers;

  @Nullable
  @SerializedName("commented_users")
  public final List<FincTimelineFeedUser> commentedUsers;

  @Nullable
  @SerializedName("message")
  public final String message;

  @Nullable
  @SerializedName("url")
  public final String url;

  private boolean isOldTry;

  public FincTimelineTryContentPostFeed(final int id,
      @NonNull final String createdApp,
      @NonNull final FincImageUrl image,
      @NonNull final FincTimelineMovie movie,
      @Nullable final String webUrl,
      final String contentType,
      final int contentId,
      @NonNull final Date createdAt,
      @NonNull final Date updatedAt,
      @NonNull final Date publishedAt,
      @NonNull final String title,
      final String description,
      final boolean isOfficial,
      final int likeCount,
      final int commentCount,
      final boolean isLiked,
      @NonNull final FincTimelineFeedUser user,
      @NonNull final FincTimelineFeedUser author,
      final FincTimelineFeedUser targetUser,
      final List<FincTimelineFeedUser> likedUsers,
      final List<FincTimelineFeedUser> commentedUsers,
      @NonNull final String message,
      @Nullable final List<FincTimelineFeedDetail.Comment> comments,
      final boolean isOldTry,
      @Nullable final String url) {
    // The shared feed fields go to FincTimelineFeed first: id, app, media, web URL, user, the
    // three timestamps and comments. Java requires the super call to come before the field
    // assignments below.
    super(id, createdApp, image, movie, webUrl, user, createdAt, updatedAt, publishedAt, comments);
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

  @Override
  public int getContentId() {
    return contentId;
  }

  @Override
  @NonNull public String getContentType() {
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

  @NonNull
  @Override
  public FincTimelineFeedUser getAuthor() {
    return author;
  }

  @Override
  public boolean isOldTry() {
    return isOldTry;
  }

  /**
   * The only mutator in the class. Any holder of this instance sees the new value through
   * isOldTry() on its next call.
   */
  public void setOldTry(final boolean isOldTry) {
    this.isOldTry = isOldTry;
  }
}
