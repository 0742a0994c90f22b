/*
 * Holds the detail form of a Try post feed entry. It carries the same Try content fields, counts
 * and related users as the list entry, and adds an optional badge count that is forwarded to
 * FincTimelineFeedDetail. Gson maps each annotated field to its key. The overridden getters
 * satisfy FincTimelinePartialTryContent, so the list and detail forms can be handled through one
 * interface. Unlike the list entry, every field here is final, so isOldTry is fixed at
 * construction.
 */
package com.lanvonor.domain.common.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

/**
 * Try投稿のフィードの詳細を保持するクラス
 */

public class FincTimelineTryContentPostFeedDetail extends FincTimelineFeedDetail implements FincTimelinePartialTryContent {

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

  @NonNull
  @SerializedName("message")
  public final String message;

  @Nullable
  @SerializedName("url")
  public final String url;

  /**
   * Final and not serialized, so its value comes only from the constructor argument. There is no
   * setter, so it cannot change after construction.
   */
  private final boolean isOldTry;

  public FincTimelineTryContentPostFeedDetail(final int id,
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
      final List<Comment> comments,
      final String message,
      @Nullable final Integer badgeCount,
      final boolean isOldTry,
      @Nullable final String url) {
    // Passes comments and the nullable badgeCount to FincTimelineFeedDetail in that parent's own
    // argument order. This order differs from the list entry's call to FincTimelineFeed, where
    // comments come last.
    super(id, createdApp, image, movie, webUrl, comments, badgeCount, user, createdAt, updatedAt, publishedAt);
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

  @NonNull
  @Override
  public FincTimelineFeedUser getAuthor() {
    return author;
  }

  @Override
  public boolean isOldTry() {
    return isOldTry;
  }
}
