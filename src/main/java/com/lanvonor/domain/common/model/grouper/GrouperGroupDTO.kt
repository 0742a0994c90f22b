/*
 * Describes a group as Gson reads it from snake_case JSON: its id, GrouperGroupType, images,
 * organizers, count and leave and agreement flags.
 */
package com.lanvonor.domain.common.model.grouper

import com.lanvonor.domain.common.model.meal.ImageUrlDTO
import com.google.gson.annotations.SerializedName

/**
 * Images, organizers, userCount, signature and requireAgreement are nullable, so readers must
 * handle their absence. The signature property maps the sign_up_signature key.
 */
data class GrouperGroupDTO(
    @SerializedName("group_id") val groupId: Long,
    @SerializedName("group_type") val groupType: GrouperGroupType,
    @SerializedName("name") val name: String,
    @SerializedName("cover_image") val coverImage: ImageUrlDTO?,
    @SerializedName("header_image") val headerImage: ImageUrlDTO?,
    @SerializedName("organizers") val organizers: List<OrganizerDTO>?,
    @SerializedName("user_count") val userCount: Long?,
    @SerializedName("description") val description: String,
    @SerializedName("sign_up_signature") val signature: String?,
    @SerializedName("is_leavable") val isLeavable: Boolean,
    @SerializedName("require_agreement") val requireAgreement: Boolean?
)
