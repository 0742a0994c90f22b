/*
 * Serves menstruation calendar and daily data by reading the in-memory store first and calling the
 * remote store only when the cache yields nothing. Every remote result is copied into memory. If a
 * read fails and the item was cached earlier, the repository answers from the cache with an
 * always-valid strategy instead of passing the error on. Saves of daily data skip the cache and go
 * straight to the remote store.
 */
package co.jp.lanvonor.data.menstruation

import co.jp.lanvonor.domain.cache.AlwaysInvalidStrategy
import co.jp.lanvonor.domain.cache.AlwaysValidStrategy
import co.jp.lanvonor.domain.cache.CacheStrategy
import co.jp.lanvonor.domain.menstruation.FincMenstruationCalendarModel
import co.jp.lanvonor.domain.menstruation.FincMenstruationDailyData
import co.jp.lanvonor.domain.menstruation.FincMenstruationPostData
import co.jp.lanvonor.domain.menstruation.MenstruationRepository

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import org.joda.time.DateTime
import org.joda.time.Interval

import timber.log.Timber

class MenstruationRepositoryImpl(
    private val remoteMenstruationCalendarDataStore: RemoteMenstruationDataStore,
    private val inMemoryMenstruationDataStore: InMemoryMenstruationDataStore
) : MenstruationRepository {

    // Emits the first item of the main source, then the remote one; on error, switches to the fallback if allowed.
    private fun <T> makeRequest(
        remoteLocation: Observable<T>,
        mainDataStore: Observable<T>,
        fallBackDatastore: Observable<T>,
        shouldUseFallBackObservable: () -> Boolean
    ): Observable<T> {
        // concat subscribes to the remote source only after the main one completes, and
        // firstElement disposes after the first item, so a cache hit never triggers a network
        // call. If both sources complete empty, the result completes empty without error.
        return Observable.concat(mainDataStore, remoteLocation)
            .subscribeOn(Schedulers.io())
            .firstElement()
            .toObservable()
            .onErrorResumeNext { t: Throwable ->
                if (shouldUseFallBackObservable()) {
                    fallBackDatastore
                } else {
                    Observable.error(t)
                }
            }
            .doOnError { Timber.e(it)}
    }


    override fun storeDailyMenstruationData(data: FincMenstruationPostData): Observable<FincMenstruationDailyData> {
        // newData chooses a post over an update. This method does not write to the in-memory
        // store.
        if (data.newData) {
            return remoteMenstruationCalendarDataStore.saveDailyData(data)
        }
        return remoteMenstruationCalendarDataStore.updateDailyData(data)
    }

    override fun getMenstruationCalendar(interval: Interval, cacheStrategy: CacheStrategy): Observable<FincMenstruationCalendarModel> {
        // The main source uses the caller's strategy; the fallback forces AlwaysValidStrategy. It
        // is used only when a calendar of this interval has already been cached.
        return makeRequest(
            getCalendarFromRemoteSource(interval, cacheStrategy),
            getCalendarFromCache(interval, cacheStrategy),
            getCalendarFromCache(interval, AlwaysValidStrategy)
        ) { inMemoryMenstruationDataStore.isCalendarCached(interval) }
    }

    /**
     * Follows the same flow as the calendar. The fallback applies only if
     * isDailyMenstruationCached(date) is true when the error occurs.
     */
    override fun getMenstruationDailyData(date: DateTime, cacheStrategy: CacheStrategy): Observable<FincMenstruationDailyData> {
        return makeRequest(
            getMenstruationDailyDataRemoteSource(date, cacheStrategy),
            getDailyDataFromCache(date, cacheStrategy),
            getDailyDataFromCache(date, AlwaysValidStrategy)
        ) { inMemoryMenstruationDataStore.isDailyMenstruationCached(date) }
    }

    /**
     * Each remote item is saved under this date, which is what later lets the daily fallback
     * succeed.
     */
    private fun getMenstruationDailyDataRemoteSource(time: DateTime, strategy: CacheStrategy): Observable<FincMenstruationDailyData> {
        return remoteMenstruationCalendarDataStore.getMenstruationDailyData(time, strategy)
            .doOnNext { inMemoryMenstruationDataStore.saveDailyData(time, it) }
    }

    private fun getDailyDataFromCache(time: DateTime, strategy: CacheStrategy = AlwaysInvalidStrategy)
        : Observable<FincMenstruationDailyData> {
        return inMemoryMenstruationDataStore.getMenstruationDailyData(time, strategy)
    }

    private fun getCalendarFromCache(interval: Interval, strategy: CacheStrategy): Observable<FincMenstruationCalendarModel> {
        return inMemoryMenstruationDataStore.getMenstruationCalendarInfo(interval, strategy)
    }

    private fun getCalendarFromRemoteSource(interval: Interval, strategy: CacheStrategy): Observable<FincMenstruationCalendarModel> {
        // Storing each result here is what makes isCalendarCached(interval) true for later fallbacks.
        return remoteMenstruationCalendarDataStore.getMenstruationCalendarInfo(interval, strategy)
            .doOnNext { inMemoryMenstruationDataStore.saveCalendar(interval, it) }
    }


    companion object Factory {
        /**
         * Each call builds its own InMemoryMenstruationDataStore, but its caches live in its
         * companion object, so repositories made here share cached data.
         */
        fun create(menstruationService: FincMenstruationService): MenstruationRepositoryImpl {
            return MenstruationRepositoryImpl(
                RemoteMenstruationDataStore(menstruationService),
                InMemoryMenstruationDataStore()
            )
        }
    }
}
