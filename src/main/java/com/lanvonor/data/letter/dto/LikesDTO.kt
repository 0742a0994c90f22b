/*
 * Gson-mapped likes list plus a cursor string that may be null.
 */
package com.lanvonor.data.letter.dto

import com.google.gson.annotations.SerializedName

data class LikesDTO(
    @SerializedName("cursor")
    val cursor: String?,
    @SerializedName("data")
    val data: List<LikeDTO>
)
