/*
 * Loads health activities and sends a self-report from a start date given as a string.
 */
package com.lanvonor.domain.healthactivity

import kotlinx.coroutines.flow.Flow

interface HealthActivityRepository {
    fun fetchHealthActivities(): Flow<Result<HealthActivities>>
    fun fetchHealthActivitiesSelfReport(startDateString: String): Flow<Result<Unit>>
}
