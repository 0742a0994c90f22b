/*
 * Caches navigator item lists in memory, one per version-and-suffix pair. Every public method is
 * synchronized on the instance, so the map is never read while it is being rebuilt. fetch serves
 * an entry only while the cache strategy accepts its creation time. updateCachedData patches one
 * item by id across all cached lists.
 */
package com.lanvonor.data.navigator

import com.lanvonor.data.util.CacheStrategy
import com.lanvonor.data.util.CachedObject
import com.lanvonor.domain.common.model.navigator.NavigatorItemDTO
import com.lanvonor.domain.util.toJavaTimeInstant

import io.reactivex.Completable
import io.reactivex.Maybe

class NavigatorInMemoryDataStore : NavigatorDataStore {

    private var cachedObjects = mutableMapOf<String, CachedObject<List<NavigatorItemDTO>>>()

    @Synchronized
    override fun fetch(cacheStrategy: CacheStrategy, suffix: String?, version: Int): Maybe<List<NavigatorItemDTO>> {
        if (cachedObjects.isEmpty()) {
            return Maybe.empty()
        }

        val key = getCacheKey(version, suffix)
        val cachedObject = cachedObjects[key] ?: return Maybe.empty()
        if (!cacheStrategy.isValid(cachedObject.createdAt.toJavaTimeInstant())) {
            // The two-argument remove evicts only if the key still maps to this same stale object.
            cachedObjects.remove(key, cachedObject)
            return Maybe.empty()
        }

        return Maybe.just(cachedObject.cachedObject)
    }

    @Synchronized
    override fun save(navigatorItems: List<NavigatorItemDTO>, suffix: String?, version: Int): Completable {
        val key = getCacheKey(version, suffix)
        cachedObjects[key] = CachedObject(navigatorItems)
        return Completable.complete()
    }

    @Synchronized
    override fun clear(): Completable {
        cachedObjects.clear()
        return Completable.complete()
    }

    @Synchronized
    fun updateCachedData(navigatorItems: NavigatorItemDTO): Maybe<NavigatorItemDTO> {
        val updateData = mutableMapOf<String, CachedObject<List<NavigatorItemDTO>>>()
        this.cachedObjects.forEach { (key, value) ->
            val list: List<NavigatorItemDTO> = value.cachedObject.map { categoryGroup ->
                if (categoryGroup.id == navigatorItems.id) {
                    navigatorItems
                } else {
                    categoryGroup
                }
            }

            updateData[key] = CachedObject(list)
        }
        this.clear()
        this.cachedObjects = updateData

        return Maybe.just(navigatorItems)
    }

    private fun getCacheKey(version: Int, suffix: String?): String {
        // Version 1 with a null suffix gives "1:", and with "home" gives "1:home". A null suffix
        // and an empty suffix therefore share the same key.
        return "$version:${suffix ?: ""}"
    }

    companion object {
        const val QUALIFIER = "notification_in_memory_data_store"
    }
}
