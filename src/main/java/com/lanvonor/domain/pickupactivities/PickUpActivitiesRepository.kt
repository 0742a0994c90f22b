/*
 * Loads the pick-up activities as a Flow of Result.
 */
package com.lanvonor.domain.pickupactivities

import kotlinx.coroutines.flow.Flow

interface PickUpActivitiesRepository {
    fun fetchPickUpActivities(): Flow<Result<PickUpActivities>>
}
