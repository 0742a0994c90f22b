/*
 * Contract for sources of the ad unit list; callers passing no strategy get DayCacheStrategy(1).
 */
package co.jp.lanvonor.data.aws.adunit

import co.jp.lanvonor.domain.aws.AdUnitDTO
import co.jp.lanvonor.domain.cache.CacheStrategy
import co.jp.lanvonor.domain.cache.DayCacheStrategy
import io.reactivex.Observable

interface AdUnitDataStore {
    fun fetchAdUnitList(cache: CacheStrategy = DayCacheStrategy(1)): Observable<List<AdUnitDTO>>
}
