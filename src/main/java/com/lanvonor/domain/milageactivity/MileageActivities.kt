package com.lanvonor.domain.milageactivity

/**
 * The activities that earn miles, grouped by mission and then by category.
 */
data class MileageActivities(
    val missions: MileageActivity
) {
    val mileageActivities: MileageActivity get() = missions

    data class MileageActivity(
        val categories: List<MileageActivityCategory>
    ) {
        data class MileageActivityCategory(
            val name: String,
            val activities: List<com.lanvonor.domain.mile.MileageActivity>
        )
    }
}
