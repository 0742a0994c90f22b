/*
 * Gson model combining a user's public profile with a nullable cover image, so callers must handle
 * a missing cover.
 */
package com.lanvonor.domain.common.model.v4

import com.lanvonor.domain.common.model.FincUserPublic
import com.lanvonor.domain.common.model.LegacyImageDTO
import com.google.gson.annotations.SerializedName

data class UserProfileDTO(
    @SerializedName("user_public") val userPublic: FincUserPublic,
    @SerializedName("cover_image") val coverImage: LegacyImageDTO?
)
