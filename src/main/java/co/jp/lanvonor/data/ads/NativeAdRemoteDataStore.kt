/*
 * Contract for loading native ads as Observables. initDFPTarget supplies the targeting and must
 * run before any fetch; create returns the implementation backed by AdLoaderService.
 */
package co.jp.lanvonor.data.ads

import android.content.Context
import co.jp.lanvonor.domain.cache.CacheStrategy
import co.jp.lanvonor.domain.cache.HourCacheStrategy
import com.lanvonor.domain.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import io.reactivex.Observable

interface NativeAdRemoteDataStore {
    fun fetchNativeAd(adRequest: AdRequest, atFrontOfQueue : Boolean = false, cacheStrategy: CacheStrategy = HourCacheStrategy(1)): Observable<NativeAd>
    fun initDFPTarget(dfpTarget: DFPTarget)
    fun isInitialized(): Boolean

    companion object {
        fun create(context: Context): NativeAdRemoteDataStoreImpl {
            return NativeAdRemoteDataStoreImpl(context)
        }
    }
}
