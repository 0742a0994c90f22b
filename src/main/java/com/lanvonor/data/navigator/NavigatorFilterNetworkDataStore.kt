/*
 * Fetches navigator filters from the API on every call and unwraps the filters list from the
 * response. It stores nothing, so save and clear complete at once.
 */
package com.lanvonor.data.navigator

import com.lanvonor.data.service.FincNavigatorApiService
import com.lanvonor.data.util.CacheStrategy
import com.lanvonor.domain.common.model.navigator.NavigatorFilterDTO

import io.reactivex.Completable
import io.reactivex.Maybe

class NavigatorFilterNetworkDataStore(
    private val fincNavigatorApiService: FincNavigatorApiService
) : NavigatorFilterDataStore {

    override fun fetch(cacheStrategy: CacheStrategy): Maybe<List<NavigatorFilterDTO>> {
        // The cache strategy argument is not consulted, because this store always goes to the
        // network.
        return fincNavigatorApiService.fetchFilters()
            .map { it.filters }
    }

    override fun save(notifications: List<NavigatorFilterDTO>): Completable = Completable.complete()

    override fun clear(): Completable = Completable.complete()

    companion object {
        const val QUALIFIER = "navigator_filter_in_memory_data_store"
    }
}
