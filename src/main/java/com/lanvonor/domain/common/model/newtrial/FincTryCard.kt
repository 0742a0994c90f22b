package com.lanvonor.domain.common.model.newtrial

import com.lanvonor.domain.common.model.FincMovie
import com.lanvonor.domain.common.model.images.FincImage
import com.google.gson.annotations.SerializedName

/**
 * A Try content shown as a card in the Try detail.
 */
data class FincTryCard(
    @SerializedName("content_id")
    val contentId: Int,
    @SerializedName("content_type")
    val contentType: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("image")
    val image: FincImage,
    @SerializedName("movie")
    val movie: FincMovie,
    @SerializedName("state")
    val state: String,
    @SerializedName("displayname")
    val displayName: String,
    @SerializedName("profile_image")
    val profileImage: FincImage,
    @SerializedName("concierge_tags")
    val tags: List<FincTryConciergeTag>,
    @SerializedName("permalink_hash")
    val permalinkHash: String,
    @SerializedName("try_comments_count")
    val tryCommentsCount: Int,
    @SerializedName("try_likes_count")
    val tryLikesCount: Int,
    @SerializedName("try_page_view_count")
    val tryPageViewCount: Int,
    @SerializedName("try_todos_count")
    val tryTodosCount: Int,
    @SerializedName("web_url")
    val webUrl: String?,
    @SerializedName("open_in_web")
    val isOpenInWeb: Boolean,
) : FincTryComponentData
