/*
 * Gson model for a published plan's service_type, read by plus-reboot checks.
 */
package com.lanvonor.data.subscription

import com.google.gson.annotations.SerializedName

data class PublishedUserPlanDetailDto(
    @SerializedName("service_type")
    val serviceTypeDto: ServiceTypeDto
)
