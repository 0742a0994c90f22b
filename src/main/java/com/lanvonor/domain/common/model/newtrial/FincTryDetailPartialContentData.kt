/*
 * Holds the fields of one try entry as Gson reads them from JSON. Each property is bound to its
 * snake_case key through @SerializedName, so a Kotlin name can differ from its key: displayname
 * fills userDisplayName and url fills contentUrl.
 */
package com.lanvonor.domain.common.model.newtrial

import com.lanvonor.domain.common.model.FincMovie
import com.lanvonor.domain.common.model.images.FincImage
import com.google.gson.annotations.SerializedName

/**
 * As a FincTryComponentData it can be handled alongside the other component types. Only contentUrl
 * and webUrl are declared nullable, and being a data class it gets equality and copy over all
 * seventeen properties.
 */
data class FincTryDetailPartialContentData(
    @SerializedName(value = "content_id")
    val contentId: Int,
    @SerializedName(value = "content_type")
    val contentType: String,
    @SerializedName(value = "title")
    val title: String,
    @SerializedName(value = "image")
    val image: FincImage,
    @SerializedName(value = "movie")
    val movie: FincMovie,
    @SerializedName(value = "is_new_post")
    val isNewPost: Boolean,
    @SerializedName(value = "state")
    val state: String,
    @SerializedName(value = "displayname")
    val userDisplayName: String,
    @SerializedName(value = "profile_image")
    val profileImage: FincImage,
    @SerializedName(value = "try_page_view_count")
    val tryViewCount: Int,
    @SerializedName(value = "try_comments_count")
    val tryCommentsCount: Int,
    @SerializedName(value = "permalink_hash")
    val permalinkHash: String,
    @SerializedName(value = "is_old_try")
    val isOldTry: Boolean,
    @SerializedName(value = "concierge_tags")
    val conciergeTags: List<FincTryConciergeTag>,
    @SerializedName(value = "url")
    val contentUrl: String?,
    @SerializedName(value = "web_url")
    val webUrl: String?,
    @SerializedName(value = "open_in_web")
    val isOpenInWeb: Boolean,
) : FincTryComponentData
