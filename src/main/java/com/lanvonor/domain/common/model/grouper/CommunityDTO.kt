/*
 * Describes a community as Gson reads it from snake_case JSON keys, with its images, organizers,
 * invitability and user count.
 */
package com.lanvonor.domain.common.model.grouper

import com.lanvonor.domain.common.model.meal.ImageUrlDTO
import com.google.gson.annotations.SerializedName

/**
 * Every property is non-nullable, unlike the matching fields in GrouperGroupDTO. Unlike the paging
 * wrappers, this class does not implement Serializable.
 */
data class CommunityDTO(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String,
    @SerializedName("cover_image") val coverImage: ImageUrlDTO,
    @SerializedName("header_image") val headerImage: ImageUrlDTO,
    @SerializedName("organizers") val organizers: List<OrganizerDTO>,
    @SerializedName("sign_up_signature") val signUpSignature: String,
    @SerializedName("is_invitable") val isInvitable: Boolean,
    @SerializedName("user_count") val userCount: Long
)
