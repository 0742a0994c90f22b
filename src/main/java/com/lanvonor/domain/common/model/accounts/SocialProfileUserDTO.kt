package com.lanvonor.domain.common.model.accounts

import com.google.gson.annotations.SerializedName

/**
 * One social account linked to the user: the provider ("facebook", "line", "twitter") and its id
 * there.
 */
data class SocialProfileUserDTO(
    @SerializedName("uid")
    val uid: String,
    @SerializedName("provider")
    val provider: String
)
