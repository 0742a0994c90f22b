package co.jp.lanvonor.domain.ads

import co.jp.lanvonor.domain.cache.CacheStrategy
import co.jp.lanvonor.domain.cache.DayCacheStrategy
import com.google.android.gms.ads.nativead.NativeAd
import io.reactivex.Completable
import io.reactivex.Observable

interface NativeAdRepository {
    /** The first native ad loaded for the named ad unit; forceLoad skips any ad already held. */
    fun nativeAdForId(
        adUnitId: String,
        cacheStrategy: CacheStrategy = DayCacheStrategy(1),
        forceLoad: Boolean = false,
        extras: Map<String, String> = emptyMap()
    ): Observable<NativeAd>

    /** Sets up ad targeting from the user's profile and tags. */
    fun initDFP(): Completable

    fun clearCache()
}
