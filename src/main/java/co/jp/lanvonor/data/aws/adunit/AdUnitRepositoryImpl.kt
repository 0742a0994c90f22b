/*
 * Serves ad units by trying the in-memory cache first and the remote source second, taking only
 * the first list either yields. Remote results are stored in memory on the way through, and DTOs
 * that toAdUnit maps to null are dropped. If the chain fails, any cached list is returned whatever
 * its age; otherwise the error is passed on.
 */
package co.jp.lanvonor.data.aws.adunit

import co.jp.lanvonor.data.aws.FincAwsApiService
import co.jp.lanvonor.domain.aws.AdUnitDTO
import co.jp.lanvonor.domain.aws.toAdUnit
import co.jp.lanvonor.domain.aws.adunit.AdUnitRepository
import co.jp.lanvonor.domain.cache.CacheStrategy
import com.lanvonor.domain.ads.AdUnit
import io.reactivex.Observable
import timber.log.Timber

class AdUnitRepositoryImpl private constructor(private val adUnitRemoteDataStore: AdUnitRemoteDataStore, private val inMemoryDataStore: AdUnitInMemoryDataStore) :
    AdUnitRepository {

    companion object Factory {
        fun create(fincAwsApiService: FincAwsApiService): AdUnitRepository {
            val unitRemoteDataStore = AdUnitRemoteDataStore(fincAwsApiService)
            val inMemoryDataStore = AdUnitInMemoryDataStore.create()

            return AdUnitRepositoryImpl(
                unitRemoteDataStore,
                inMemoryDataStore
            )
        }
    }


    override fun fetchAdUnitList(cacheStrategy: CacheStrategy): Observable<List<AdUnit>> {
        // concat subscribes to the remote source only after the cache completes empty, and
        // firstElement stops after the first list, so a fresh cache hit never triggers a remote
        // call.
        return Observable.concat(this.fetchAdUnitListFromCache(cacheStrategy), this.fetchAdUnitListFromRemoteSource())
            .firstElement()
            .map({ list ->
                Timber.tag("douga").d("ad unit list: $list")
                list.mapNotNull {
                    it.toAdUnit()
                }
            })
            .toObservable()
            .onErrorResumeNext { t: Throwable ->
                val cached: List<AdUnit>? = inMemoryDataStore.getCachedAdUnitList()?.mapNotNull {
                    it.toAdUnit()
                }

                if (cached != null) {
                    Observable.just(cached)
                } else {
                    Observable.error<List<AdUnit>>(t)
                }
            }
    }


    /**
     * Flattens the list and keeps every unit whose unitName matches, so it may emit zero, one or
     * several units before completing.
     */
    override fun fetchAdUnitForIdentifier(unitName: String, cacheStrategy: CacheStrategy): Observable<AdUnit> {
        return fetchAdUnitList(cacheStrategy).flatMap {
            Observable.fromIterable(it)
        }.filter {
            it.unitName == unitName
        }
    }


    // Remote
    private fun fetchAdUnitListFromRemoteSource(): Observable<List<AdUnitDTO>> {
        return adUnitRemoteDataStore.fetchAdUnitList()
            .doOnNext { list ->
                inMemoryDataStore.saveAdUnitList(list)
            }
    }


    // Cache
    private fun fetchAdUnitListFromCache(strategy: CacheStrategy): Observable<List<AdUnitDTO>> {
        return inMemoryDataStore.fetchAdUnitList(strategy)
    }

}
