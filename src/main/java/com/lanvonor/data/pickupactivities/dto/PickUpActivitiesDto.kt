/*
 * Gson-mapped payload that pairs health activity records with mileage activity records, read from
 * the health_activities and mileage_activities keys.
 */
package com.lanvonor.data.pickupactivities.dto

import com.lanvonor.data.healthactivity.dto.HealthActivityDto
import com.lanvonor.data.mile.MileageActivityDto
import com.google.gson.annotations.SerializedName

data class PickUpActivitiesDto(
    @SerializedName("health_activities")
    val healthActivities: List<HealthActivityDto>,
    @SerializedName("mileage_activities")
    val mileageActivities: List<MileageActivityDto>
)
