/*
 * Gson model wrapping one published plan's details under the plan key.
 */
package com.lanvonor.data.subscription

import com.google.gson.annotations.SerializedName

data class PublishedUserPlanDto(
    @SerializedName("plan")
    val openPublicUserPlanDetailDto: PublishedUserPlanDetailDto
)
