package com.lanvonor.data.user.dto

import com.lanvonor.domain.common.model.LegacyImageDTO
import com.google.gson.annotations.SerializedName

/**
 * ユーザープロフィールのレスポンス
 */
data class UserProfileDTO(
    @SerializedName("user_public")
    val userPublic: UserPublicDTO,
    @SerializedName("cover_image")
    val coverImage: LegacyImageDTO?
)
