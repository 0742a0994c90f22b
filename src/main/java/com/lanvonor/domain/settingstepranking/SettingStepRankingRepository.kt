/*
 * Step ranking settings: fetched and updated as Flows, with contents availability as an Rx Single.
 */
package com.lanvonor.domain.settingstepranking

import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

interface SettingStepRankingRepository {
    fun fetchStepRanking(): Flow<Result<StepRanking>>
    fun fetchStepRankingContentsAvailability(): Single<StepRankingContentsAvailability>
    fun updateStepRankings(stepRanking: UpdateStepRankingRequest): Flow<Result<StepRanking>>
}
