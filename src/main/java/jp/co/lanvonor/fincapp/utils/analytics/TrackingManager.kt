/*
 * Tracks a screen that is not tied to a fragment. The caller passes a context, a screen name and a
 * tracking name, calls startTracking and stopTracking itself, and calls dispose when done. Start
 * records go through saveComposeScreenRecord with the screen name in place of a fragment.
 */
package jp.co.lanvonor.fincapp.utils.analytics

import android.content.Context
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import jp.co.lanvonor.analytics.tracking.interfaces.TrackingInterface
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker
import jp.co.lanvonor.fincapp.domain.model.CacheMe
import jp.co.lanvonor.fincapp.domain.network.MeHandler
import jp.co.lanvonor.fincapp.utils.FincGuid

internal class TrackingManager(private val context: Context, private val screenName: String, private val trackingName: String) : TrackingInterface {

    override fun getTrackingName(): String = trackingName

    private var isTracked = false

    private val trackingSubscription = CompositeDisposable()

    private var params: String = ""

    /**
     * 離脱測定の開始
     */
    override fun startTracking(params: String) {
        // There is no enabled flag or lifecycle hook here; only isTracked stops repeated starts.
        if (isTracked) return
        isTracked = true
        this.params = params

        val cacheMe = MeHandler.getCacheMe(context) ?: return

        trackingSubscription.add(
            cacheMe.subscribeOn(Schedulers.io())
                .subscribeWith(object : DisposableObserver<CacheMe>() {
                    override fun onNext(me: CacheMe) {
                        KinesisFirehoseTracker.getInstance().saveComposeScreenRecord(me.id.toString(), me.planId.toString(), FincGuid.getInstance().getId(context), screenName, trackingName, params)
                    }

                    // A failed user lookup still sends the record, with null user and plan ids.
                    override fun onError(e: Throwable) {
                        KinesisFirehoseTracker.getInstance().saveComposeScreenRecord(null, null, FincGuid.getInstance().getId(context), screenName, trackingName, params)
                    }

                    override fun onComplete() {}
                })
        )
    }

    /**
     * 離脱測定の停止
     */
    override fun stopTracking() {
        if (isTracked) {
            isTracked = false
            KinesisFirehoseTracker.getInstance().saveViewEndRecord()
        }
    }

    /**
     * クリーンアップ用
     */
    fun dispose() {
        // Cancels a lookup still in progress. dispose does not call stopTracking, so a caller that
        // wants an end record must stop first.
        trackingSubscription.clear()
    }
}
