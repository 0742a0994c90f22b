/*
 * Maps one try content record from JSON through Gson, binding each snake_case key to its camelCase
 * property with SerializedName.
 */
package com.lanvonor.domain.common.model.newtrial.detail

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * Only the three timestamps are declared nullable, so they are the fields callers must null-check.
 * Gson has no built-in Joda DateTime handling, so parsing them depends on an adapter registered on
 * the Gson instance.
 */
data class FincTryContent(
  @SerializedName("id")
  val id: Int,
  @SerializedName("permalink_hash")
  val permalinkHash: String,
  @SerializedName("url_scheme")
  val urlScheme: String,
  @SerializedName("title")
  val title: String,
  @SerializedName("content_type")
  val contentType: String,
  @SerializedName("is_my_content")
  val isMyContent: Boolean,
  @SerializedName("is_my_try_todo")
  val isMyTryTodo: Boolean,
  @SerializedName("is_official")
  val isOfficial: Boolean,
  @SerializedName("my_try_dones_count")
  val myTryDonesCount: Int,
  @SerializedName("try_dones_count")
  val tryDonesCount: Int,
  @SerializedName("is_liked_by_me")
  val isLikedByMe: Boolean,
  @SerializedName("created_at")
  val createdAt: DateTime?,
  @SerializedName("updated_at")
  val updatedAt: DateTime?,
  @SerializedName("published_at")
  val publishedAt: DateTime?,
)
