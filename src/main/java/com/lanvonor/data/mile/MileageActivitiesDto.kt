/*
 * Gson model of a mileage activities response: the root wraps one activities object, whose
 * categories each carry a name and a list of the separately declared top-level activity DTO.
 */
package com.lanvonor.data.mile

import com.google.gson.annotations.SerializedName

data class MileageActivitiesDto(
    @SerializedName("mileage_activities")
    val mileageActivities: MileageActivityDto
) {
    data class MileageActivityDto(
        @SerializedName("categories")
        val categories: List<MileageActivityCategoryDto>
    ) {
        data class MileageActivityCategoryDto(
            @SerializedName("name")
            val name: String,
            // Refers to the top-level activity DTO, not the enclosing nested class
            @SerializedName("activities")
            val activities: List<com.lanvonor.data.mile.MileageActivityDto>
        )
    }
}
