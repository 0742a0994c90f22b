/*
 * Serves navigator items, navigator filters and the last-open date by combining in-memory caches,
 * network stores and a shared-preference store. Item and filter reads try the in-memory cache
 * first. When the cache is empty, the deferred network fetch runs, and a non-empty result is saved
 * to the cache before it is emitted. The Rx chains that read items or filters are subscribed on
 * the io scheduler. Clearing everything clears the filter cache first and the item cache after it.
 */
package com.lanvonor.data.navigator

import com.lanvonor.data.util.AlwaysValidStrategy
import com.lanvonor.domain.common.model.navigator.NavigatorFilterDTO
import com.lanvonor.domain.common.model.navigator.NavigatorItemDTO
import com.lanvonor.domain.navigator.NavigatorFilter
import com.lanvonor.domain.navigator.NavigatorItem
import com.lanvonor.domain.navigator.NavigatorRepository
import com.lanvonor.domain.util.SchedulerProvider
import io.reactivex.Completable
import io.reactivex.Maybe
import java.util.Date

class NavigatorRepositoryImpl(
        private val inMemoryDataStore: NavigatorInMemoryDataStore,
        private val inMemoryFilterDataStore: NavigatorFilterInMemoryDataStore,
        private val networkDataStore: NavigatorNetworkDataStore,
        private val filterNetworkDataStore: NavigatorFilterNetworkDataStore,
        private val schedulerProvider: SchedulerProvider,
        private val sharedPreferenceDataStore: NavigatorSharedPreferenceDataStore
) : NavigatorRepository {

    override fun disLikeItem(itemId: Long): Completable {
        return networkDataStore.disLikeItem(itemId)
    }


    override fun saveLastOpenDate(lastOpenDate: Date) {
        return sharedPreferenceDataStore.saveLastOpenDate(lastOpenDate)
    }

    /**
     * Runs the two clears one after the other: the item cache is cleared only once the filter
     * clear completes, and if the filter clear fails, the item clear does not run.
     */
    override fun clearCacheAll(): Completable {
        return inMemoryFilterDataStore.clear()
                .andThen(inMemoryDataStore.clear())
    }

    override fun clearCacheItems(): Completable {
        return inMemoryDataStore.clear()
    }

    /**
     * Keeps only the filters whose code matches, rebuilds each one with the given isNew flag and
     * writes it back through updateCachedData. If no filter matches, the empty-list check
     * completes the Maybe without a value; otherwise the first match is emitted.
     */
    override fun notifyReadFilter(code: String, isNew: Boolean): Maybe<NavigatorFilter> {
        return inMemoryFilterDataStore.fetch(AlwaysValidStrategy)
                .switchIfEmpty(Maybe.defer { fetchFiltersThenSaveToCache() })
                .map {
                    it.filter { item -> item.code == code }
                            .map {
                                val itemDTO = NavigatorFilterDTO(it.code, it.name, it.image, isNew)
                                inMemoryFilterDataStore.updateCachedData(itemDTO)
                                itemDTO.toFilter()
                            }
                }
                .filter { it.isNotEmpty() }
                .map { it.first() }
                .subscribeOn(schedulerProvider.io())
    }

    /**
     * The network call receives the negated flag, so isNew = true sends false. The returned DTO is
     * written to the item cache before it is mapped to the domain item.
     */
    override fun notifyRead(itemId: Long, isNew: Boolean): Maybe<NavigatorItem> {
        return networkDataStore.notifyRead(itemId, !isNew)
                .flatMap { inMemoryDataStore.updateCachedData(it) }
                .map { it.toNavigatorItem() }
                .subscribeOn(schedulerProvider.io())
    }


    override fun getLastOpenDate(): Date? {
        return sharedPreferenceDataStore.getLastOpenDate()
    }

    override fun getLastOpenDateString(): String? {
        return sharedPreferenceDataStore.getLastOpenDateString()
    }


    /**
     * Cached pages are keyed by code and page, so each page is fetched from the network and cached
     * on its own.
     */
    override fun fetch(code: String, page: Int): Maybe<List<NavigatorItem>> {
        return inMemoryDataStore.fetch(AlwaysValidStrategy, code, page)
                .switchIfEmpty(Maybe.defer { fetchListThenSaveToCache(code, page) })
                .map { it.map { dto -> dto.toNavigatorItem() } }
                .subscribeOn(schedulerProvider.io())
    }


    override fun filters(): Maybe<List<NavigatorFilter>> {
        return inMemoryFilterDataStore.fetch(AlwaysValidStrategy)
                .switchIfEmpty(Maybe.defer { fetchFiltersThenSaveToCache() })
                .map { it.map { dto -> dto.toFilter() } }
                .subscribeOn(schedulerProvider.io())
    }

    /**
     * An empty network result is emitted without being saved, so the next fetch for the same code
     * and page goes to the network again.
     */
    private fun fetchListThenSaveToCache(code: String, page: Int): Maybe<List<NavigatorItemDTO>> {
        return networkDataStore.fetch(AlwaysValidStrategy, code, page)
                .flatMap {
                    if (it.isEmpty()) {
                        Maybe.just(it)
                    } else {
                        inMemoryDataStore.save(it, code, page)
                                .andThen(Maybe.just(it))
                    }
                }
    }

    /**
     * Mirrors the item version: an empty filter list is not cached, and a non-empty one is emitted
     * only after the save completes.
     */
    private fun fetchFiltersThenSaveToCache(): Maybe<List<NavigatorFilterDTO>> {
        return filterNetworkDataStore.fetch(AlwaysValidStrategy)
                .flatMap {
                    if (it.isEmpty()) {
                        Maybe.just(it)
                    } else {
                        inMemoryFilterDataStore.save(it)
                                .andThen(Maybe.just(it))
                    }
                }
    }
}
