/*
 * Fetches the user's rank, alone or with health activity.
 */
package com.lanvonor.domain.rank

import kotlinx.coroutines.flow.Flow

interface RankStatusRepository {
    fun fetchRanksMe(): Flow<Result<Rank>>
    fun fetchRanksMeWithHealthActivity(): Flow<Result<RankStatus>>
}
