/*
 * Caches menstruation data in a companion object, so all instances of this store share one
 * calendar, the interval it covers, and up to 20 daily entries keyed by date. Reads return an
 * Observable that emits the cached value only when it exists, matches the request and passes the
 * caller's cache strategy; otherwise it just completes. Saves replace entries, and the isCached
 * checks ignore the age of an entry.
 */
package co.jp.lanvonor.data.menstruation

import android.util.LruCache
import co.jp.lanvonor.domain.cache.CacheStrategy
import co.jp.lanvonor.domain.cache.CachedObject
import co.jp.lanvonor.domain.menstruation.FincMenstruationCalendarModel
import co.jp.lanvonor.domain.menstruation.FincMenstruationDailyData
import io.reactivex.Observable
import org.joda.time.DateTime
import org.joda.time.Interval

class InMemoryMenstruationDataStore : MenstruationDataStore {
    companion object {
        private var cachedMenstruationCalendar: CachedObject<FincMenstruationCalendarModel>? = null
        private var cachedCalendarInterval: Interval? = null
        private var cachedDailyData: LruCache<DateTime, CachedObject<FincMenstruationDailyData>> =
            LruCache(20)
    }

    override fun getMenstruationDailyData(
        date: DateTime,
        cacheStrategy: CacheStrategy
    ): Observable<FincMenstruationDailyData> {
        // Observable.create defers the lookup to each subscription rather than to this call, so a
        // save made before subscribing is seen.
        return Observable.create { emitter ->
            cachedDailyData[date]?.let { cachedDailyData ->
                val (cachedObject, createdAt) = cachedDailyData
                // An entry that the strategy rejects is not removed; it stays until it is evicted
                // or overwritten.
                if (cacheStrategy.isValid(createdAt)) {
                    emitter.onNext(cachedObject)
                }
            }
            emitter.onComplete()
        }
    }

    /**
     * True for any cached entry for the date, whatever its age; this lookup also counts as a use
     * in the LRU eviction order.
     */
    fun isDailyMenstruationCached(date: DateTime) = cachedDailyData[date] != null

    override fun getMenstruationCalendarInfo(
        interval: Interval,
        cacheStrategy: CacheStrategy
    ): Observable<FincMenstruationCalendarModel> {
        return Observable.create { emitter ->
            cachedMenstruationCalendar?.let { cachedCalendar ->
                val (cachedObject, createdAt) = cachedCalendar
                // Joda Interval equality compares the start, the end and the chronology, so the
                // same instants in another time zone do not match.
                if (interval == cachedCalendarInterval && cacheStrategy.isValid(createdAt)) {
                    emitter.onNext(cachedObject)
                }
            }
            emitter.onComplete()
        }
    }

    @Synchronized
    fun saveCalendar(interval: Interval, fincMenstruationCalendar: FincMenstruationCalendarModel) {
        // Replaces the one cached calendar, and keeps the interval it covers beside it.
        cachedMenstruationCalendar = CachedObject(fincMenstruationCalendar)
        cachedCalendarInterval = interval
    }

    @Synchronized
    fun saveDailyData(date: DateTime, menstruationDailyData: FincMenstruationDailyData) {
        // Putting a 21st distinct date evicts the least recently used entry; a repeated date
        // replaces its entry with a newly wrapped one.
        cachedDailyData.put(date, CachedObject(menstruationDailyData))
    }

    fun isCalendarCached(interval: Interval) = cachedMenstruationCalendar != null && interval == cachedCalendarInterval
}
