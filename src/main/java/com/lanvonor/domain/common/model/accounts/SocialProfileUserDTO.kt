package com.lanvonor.domain.common.model.accounts

import com.google.gson.annotations.SerializedName

/**
 * One social account linked to the user: its id at the provider, the provider's name and the
 * e-mail address the provider gave, if any.
 */
data class SocialProfileUserDTO(
    @SerializedName("uid")
    val uid: String,
    @SerializedName("provider")
    val provider: String,
    @SerializedName("email")
    val email: String?
)
