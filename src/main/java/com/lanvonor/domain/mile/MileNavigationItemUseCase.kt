/*
 * navigationItems is derived from a trigger flow through mapToResource, which runs in the given
 * scope. The repository is reached only through the lambda passed to it. fetch just emits on the
 * trigger.
 */
package com.lanvonor.domain.mile

import com.lanvonor.domain.common.Resource
import com.lanvonor.domain.util.mapToResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The navigation items (step gacha, mileage activities) of the mile tab.
 */
class MileNavigationItemUseCase(
    private val repository: MileNavigationItemRepository,
    scope: CoroutineScope = CoroutineScope(Dispatchers.Default)
) {
    /**
     * This shared flow has no replay and no buffer. emit suspends until current collectors take
     * the value, and a trigger emitted while nobody collects is dropped.
     */
    private val fetchTrigger = MutableSharedFlow<Unit>()
    val navigationItems: StateFlow<Resource<List<NavigationItem>>> =
        fetchTrigger.mapToResource(scope, { repository.fetchNavigationItems() })

    suspend fun fetch() {
        fetchTrigger.emit(Unit)
    }
}
