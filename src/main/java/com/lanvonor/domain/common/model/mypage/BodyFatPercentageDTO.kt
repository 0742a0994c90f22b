/*
 * One body fat reading: its id, its measured_at time kept as unparsed text, and its percentage.
 */
package com.lanvonor.domain.common.model.mypage

import com.google.gson.annotations.SerializedName

data class BodyFatPercentageDTO(
    @SerializedName("id")
    val id: Int,
    @SerializedName("measured_at")
    val measuredAt: String,
    @SerializedName("body_fat_percentage")
    val value: Float,
)
