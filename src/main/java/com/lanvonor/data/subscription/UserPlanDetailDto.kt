/*
 * Gson model for a user plan's service_type, matched against FINC_PLUS_REBOOT.
 */
package com.lanvonor.data.subscription

import com.google.gson.annotations.SerializedName

data class UserPlanDetailDto(
    @SerializedName("service_type")
    val serviceTypeDto: ServiceTypeDto
)
