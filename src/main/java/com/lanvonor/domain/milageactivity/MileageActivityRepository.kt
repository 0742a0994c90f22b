/*
 * Loads mileage activities and posts a self-report by code, each as a Flow of Result.
 */
package com.lanvonor.domain.milageactivity

import kotlinx.coroutines.flow.Flow

interface MileageActivityRepository {
    fun fetchMileageActivities(): Flow<Result<MileageActivities>>
    fun postSelfReport(code: String): Flow<Result<Unit>>
}
