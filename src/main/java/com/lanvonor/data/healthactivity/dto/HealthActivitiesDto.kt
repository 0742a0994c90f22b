/*
 * Gson body holding the list under the "health_activities" key.
 */
package com.lanvonor.data.healthactivity.dto

import com.google.gson.annotations.SerializedName

data class HealthActivitiesDto(
    @SerializedName("health_activities")
    val healthActivities: List<HealthActivityDto>
)
