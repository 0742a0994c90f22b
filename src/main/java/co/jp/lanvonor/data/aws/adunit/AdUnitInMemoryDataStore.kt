/*
 * Keeps the last saved ad unit list in memory and replays it as a stream only while a cache
 * strategy accepts its cachedAt value. The list lives in the companion, so every instance reads
 * and writes the same entry. fetchAdUnitList emits it at most once and then completes, so a
 * completion with no item signals a miss.
 */
package co.jp.lanvonor.data.aws.adunit

import co.jp.lanvonor.domain.aws.AdUnitDTO
import co.jp.lanvonor.domain.cache.CacheStrategy
import co.jp.lanvonor.domain.cache.CachedObject
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable

class AdUnitInMemoryDataStore private constructor() : AdUnitDataStore {

    companion object Factory {
        private var cachedAdUnitIds: CachedObject<List<AdUnitDTO>>? = null

        fun create(): AdUnitInMemoryDataStore {
            return AdUnitInMemoryDataStore()
        }
    }

    override fun fetchAdUnitList(cacheStrategy: CacheStrategy): Observable<List<AdUnitDTO>> {
        return Flowable.create<List<AdUnitDTO>>(
            { subscriber ->
                val cached = cachedAdUnitIds
                if (cached != null) {
                    val (list, cachedAt) = cached
                    // Only emit the cached list while the strategy still considers it fresh
                    if (cacheStrategy.isValid(cachedAt)) {
                        subscriber.onNext(list)
                    }
                }
                subscriber.onComplete()
            },
            BackpressureStrategy.LATEST
        ).toObservable()
    }

    fun saveAdUnitList(unitList: List<AdUnitDTO>) {
        cachedAdUnitIds = CachedObject(unitList)
    }

    /**
     * Returns the stored list whatever its age, or null if nothing has been saved yet.
     */
    fun getCachedAdUnitList(): List<AdUnitDTO>? {
        return cachedAdUnitIds?.cachedObject
    }
}
