/*
 * Pairs a list of health activities with a mileage activity list that may be null.
 */
package com.lanvonor.domain.pickupactivities

import com.lanvonor.domain.healthactivity.HealthActivity
import com.lanvonor.domain.mile.MileageActivity

data class PickUpActivities(
    val healthActivities: List<HealthActivity>,
    val mileageActivities: List<MileageActivity>?,
)
