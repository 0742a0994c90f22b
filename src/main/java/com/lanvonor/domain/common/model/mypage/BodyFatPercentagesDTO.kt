/*
 * A list of body fat readings taken from the data key, alongside nullable cursor and limit values.
 */
package com.lanvonor.domain.common.model.mypage

import com.google.gson.annotations.SerializedName

data class BodyFatPercentagesDTO(
    @SerializedName("cursor")
    val cursor: String?,
    @SerializedName("limit")
    val limit: Int?,
    @SerializedName("data")
    val bodyFatPercentageDTOList: List<BodyFatPercentageDTO>,
)
