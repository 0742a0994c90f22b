package com.lanvonor.domain.common.model.accounts

import com.google.gson.annotations.SerializedName

/**
 * One social account linked to the user: its id at the provider and the provider's name.
 */
data class SocialProfileUserDTO(
    @SerializedName("uid")
    val uid: String,
    @SerializedName("provider")
    val provider: String
)
