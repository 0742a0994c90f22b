/*
 * Fetches the ad unit list straight from the API service; the cache strategy argument is ignored,
 * so every call delegates to the service.
 */
package co.jp.lanvonor.data.aws.adunit

import co.jp.lanvonor.data.aws.FincAwsApiService
import co.jp.lanvonor.domain.aws.AdUnitDTO
import co.jp.lanvonor.domain.cache.CacheStrategy
import io.reactivex.Observable

class AdUnitRemoteDataStore(private val fincAwsApiService: FincAwsApiService) :
    AdUnitDataStore {
    override fun fetchAdUnitList(cacheStrategy: CacheStrategy): Observable<List<AdUnitDTO>> {
        return fincAwsApiService.fetchAdUnitList()
    }
}
