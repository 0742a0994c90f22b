package com.lanvonor.domain.common.model.ranking.v2

import com.google.gson.annotations.SerializedName
import com.lanvonor.domain.common.model.UserPublicInfo
import java.io.Serializable

/**
 * A user's place in a ranking. rank and score are null while the user has no result yet.
 */
data class RankingUserDTO(
    @SerializedName("user_public_info") val userPublicInfo: UserPublicInfo,
    @SerializedName("rank") val rank: Int?,
    @SerializedName("score") val score: Int?,
    @SerializedName("name") val name: String,
    @SerializedName("profile_image_url") val profileImageUrl: String?
) : Serializable
