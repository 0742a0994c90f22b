/*
 * Gson-mapped JSON entry carrying one user under user_public.
 */
package com.lanvonor.data.letter.dto

import com.lanvonor.data.user.dto.UserPublicDTO
import com.google.gson.annotations.SerializedName

data class LikeDTO(
    @SerializedName("user_public")
    val userPublic: UserPublicDTO
)
