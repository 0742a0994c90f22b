/*
 * Gson model pairing a user plan's billing status with its plan details.
 */
package com.lanvonor.data.subscription

import com.google.gson.annotations.SerializedName

data class UserPlanDto(
    @SerializedName("status")
    val statusDto: UserPlanStatusDto,
    @SerializedName("plan")
    val detailDto: UserPlanDetailDto
)
