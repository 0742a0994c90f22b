/*
 * Gson model for the list of published plans under the data key.
 */
package com.lanvonor.data.subscription

import com.google.gson.annotations.SerializedName

data class PublishedUserPlansDto(
    @SerializedName("data")
    val publishedUserPlansDtos: List<PublishedUserPlanDto>
)
