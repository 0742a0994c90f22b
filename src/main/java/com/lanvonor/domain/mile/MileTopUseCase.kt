/*
 * Keeps three separate states for the mile tab: rank, mile summary and exchange products. Each
 * state is fed by its own trigger flow through mapToResource in the given scope. Each fetch method
 * emits on its matching trigger only, so the three states can be refreshed separately and in any
 * order.
 */
package com.lanvonor.domain.mile

import com.lanvonor.domain.common.Resource
import com.lanvonor.domain.product.ProductSummary
import com.lanvonor.domain.rank.Rank
import com.lanvonor.domain.rank.RankStatusRepository
import com.lanvonor.domain.util.mapToResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The mile tab: the user's rank, mile balance and the products to exchange miles for.
 */
class MileTopUseCase @JvmOverloads constructor(
    private val repository: MileUseRepository,
    private val rankStatusRepository: RankStatusRepository,
    scope: CoroutineScope = CoroutineScope(Dispatchers.Default)
) {
    /**
     * Separate triggers mean that one fetch never reloads the other two states.
     */
    private val fetchRanksMeTrigger = MutableSharedFlow<Unit>()
    val ranksMe: StateFlow<Resource<Rank>> =
        fetchRanksMeTrigger.mapToResource(scope, { rankStatusRepository.fetchRanksMe() })

    private val fetchMileSummaryTrigger = MutableSharedFlow<Unit>()
    val mileSummary: StateFlow<Resource<MileSummary>> =
        fetchMileSummaryTrigger.mapToResource(scope, { repository.fetchMileSummary() })

    private val fetchMileProductsTrigger = MutableSharedFlow<Unit>()
    val products: StateFlow<Resource<ProductSummary>> =
        fetchMileProductsTrigger.mapToResource(scope, { repository.fetchMileProducts() })

    /**
     * Suspends until current collectors have taken the trigger. With no collector, the trigger is
     * dropped and no request is made.
     */
    suspend fun fetchRanksMe() {
        fetchRanksMeTrigger.emit(Unit)
    }

    /**
     * This reaches only mileSummary. ranksMe and products keep whatever state they hold.
     */
    suspend fun fetchMileSummary() {
        fetchMileSummaryTrigger.emit(Unit)
    }

    /**
     * This reaches only products, which is built from repository.fetchMileProducts.
     */
    suspend fun fetchMileProducts() {
        fetchMileProductsTrigger.emit(Unit)
    }
}
