/*
 * Thin wrapper around AdLoaderService, whose single state is shared by every instance.
 */
package co.jp.lanvonor.data.ads

import android.content.Context
import co.jp.lanvonor.domain.cache.CacheStrategy
import com.lanvonor.domain.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

class NativeAdRemoteDataStoreImpl(private val context: Context) : NativeAdRemoteDataStore {

    override fun initDFPTarget(dfpTarget: DFPTarget) {
        Timber.tag("douga").d("initDFPTarget")
        AdLoaderService.initialize(dfpTarget, context)
    }

    override fun isInitialized(): Boolean {
        return AdLoaderService.isInitialized()
    }

    /**
     * Returns the subject at once, before the load ends. A completed BehaviorSubject replays only
     * its completion, so observers must subscribe before the load finishes to get the ad. Throws
     * if initDFPTarget has not run.
     */
    override fun fetchNativeAd(adRequest: AdRequest, atFrontOfQueue : Boolean, cacheStrategy : CacheStrategy): Observable<NativeAd> {
        Timber.tag("douga").d("fetchNativeAd")
        val subject = BehaviorSubject.create<NativeAd>()
        AdLoaderService.requestNativeAd(context, adRequest, atFrontOfQueue, subject)
        return subject
    }
}
