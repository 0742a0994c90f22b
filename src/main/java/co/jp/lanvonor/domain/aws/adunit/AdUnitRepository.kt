package co.jp.lanvonor.domain.aws.adunit

import co.jp.lanvonor.domain.cache.CacheStrategy
import co.jp.lanvonor.domain.cache.DayCacheStrategy
import com.lanvonor.domain.ads.AdUnit
import io.reactivex.Observable

interface AdUnitRepository {
    fun fetchAdUnitList(cacheStrategy: CacheStrategy = DayCacheStrategy(1)): Observable<List<AdUnit>>

    /** Every unit with this name; completes empty when there is none. */
    fun fetchAdUnitForIdentifier(unitName: String, cacheStrategy: CacheStrategy = DayCacheStrategy(1)): Observable<AdUnit>
}
