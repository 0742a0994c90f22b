/*
 * Each fetch() emits into a trigger flow that mapToResource turns into the StateFlow getBanner
 * returns, loading through the repository in the given scope.
 */
package com.lanvonor.domain.weight.postweight

import com.lanvonor.domain.common.Resource
import com.lanvonor.domain.util.mapToResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow

class PostWeightBannerUseCase(
    private val repository: PostWeightBannerRepository,
    scope: CoroutineScope = CoroutineScope(Dispatchers.Default)
) {
    /**
     * With no replay or buffer, emit suspends until every current collector has taken the signal.
     */
    private val fetchTrigger = MutableSharedFlow<Unit>()
    private val banner: StateFlow<Resource<PostWeightBanner>> =
        fetchTrigger.mapToResource(scope, { repository.fetch() })

    fun getBanner(): StateFlow<Resource<PostWeightBanner>> = banner

    /** Has an effect only while the banner is being collected. */
    suspend fun fetch() {
        fetchTrigger.emit(Unit)
    }
}
