/*
 * Caches one navigator filter list in memory, always under key 0 of a map. save overwrites that
 * slot, and fetch returns it while the cache strategy accepts its creation time, evicting it
 * otherwise. clear empties the map, and updateCachedData swaps one filter into the cached list by
 * matching code.
 */
package com.lanvonor.data.navigator

import com.lanvonor.data.util.CacheStrategy
import com.lanvonor.data.util.CachedObject
import com.lanvonor.domain.common.model.navigator.NavigatorFilterDTO
import com.lanvonor.domain.util.toJavaTimeInstant

import io.reactivex.Completable
import io.reactivex.Maybe

class NavigatorFilterInMemoryDataStore : NavigatorFilterDataStore {

    private var cachedObjects = mutableMapOf<Int, CachedObject<List<NavigatorFilterDTO>>>()

    override fun fetch(cacheStrategy: CacheStrategy): Maybe<List<NavigatorFilterDTO>> {
        if (cachedObjects.isEmpty()) {
            return Maybe.empty()
        }
        val cachedObject = cachedObjects[0] ?: return Maybe.empty()
        // A stale entry is dropped here, so later fetches also come back empty until save is
        // called again.
        if (!cacheStrategy.isValid(cachedObject.createdAt.toJavaTimeInstant())) {
            cachedObjects.remove(0)
            return Maybe.empty()
        }

        return Maybe.just(cachedObject.cachedObject)

    }

    override fun save(filter: List<NavigatorFilterDTO>): Completable {
        cachedObjects[0] = CachedObject(filter)
        return Completable.complete()
    }

    override fun clear(): Completable {
        cachedObjects.clear()
        return Completable.complete()
    }

    /**
     * Every filter whose code matches is replaced, and the list is written back through save into
     * key 0. For example, cached [A, B] with a new B becomes [A, newB]. The argument is returned
     * even when nothing matched or the cache was empty.
     */
    fun updateCachedData(updateFilter: NavigatorFilterDTO): Maybe<NavigatorFilterDTO> {
        val updateData = mutableMapOf<Int, Completable>()
        this.cachedObjects.forEach { (key, value) ->
            val list: List<NavigatorFilterDTO> = value.cachedObject.map { categoryGroup ->
                if (categoryGroup.code == updateFilter.code) {
                    updateFilter
                } else {
                    categoryGroup
                }
            }

            updateData[key] = this.save(list)
        }

        return Maybe.just(updateFilter)
    }

    companion object {
        const val QUALIFIER = "navigator_filter_in_memory_data_store"
    }
}
