/*
 * Gson fills this flat, immutable summary of one try content item from JSON, keyed by the
 * snake_case names in each SerializedName, and reuses the author, image and movie types from the
 * common model.
 */
package com.lanvonor.domain.common.model.featuredpage

import com.lanvonor.domain.common.model.FincImageUrl
import com.lanvonor.domain.common.model.FincMovie
import com.lanvonor.domain.common.model.FincTryContent
import com.google.gson.annotations.SerializedName

/**
 * Every property is non-null with no default, so Gson builds instances without the Kotlin
 * constructor, and a missing key is not rejected while parsing.
 */
data class TryContentSummeryDTO(
    @SerializedName("id")
    val id: Int,
    @SerializedName("type")
    val type: String,
    @SerializedName("content_id")
    val contentId: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("content_type")
    val contentType: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("content_type_icon")
    val contentTypeIcon: String,
    @SerializedName("try_page_view_count")
    val tryPageViewCount: Int,
    @SerializedName("try_comments_count")
    val tryCommentsCount: Int,
    @SerializedName("author")
    val author: FincTryContent.Author,
    @SerializedName("image")
    val image: FincImageUrl,
    @SerializedName("movie")
    val movie: FincMovie,
    @SerializedName("is_official")
    val isOfficial: Boolean,
    @SerializedName("is_my_content")
    val isMyContent: Boolean,
    @SerializedName("available_to_guest_user")
    val availableToGuestUser: Boolean,
    @SerializedName("open_in_web")
    val openInWeb: Boolean,
    @SerializedName("permalink_hash")
    val permalinkHash: String,
    @SerializedName("web_url")
    val webUrl: String
)
