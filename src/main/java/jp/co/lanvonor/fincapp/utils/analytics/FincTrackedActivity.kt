/*
 * Base activity that sends a view-start record through KinesisFirehoseTracker on resume and a
 * view-end record on pause. onResume replays startTracking with the params stored last, and
 * onPause calls stopTracking. The isTracked flag pairs each start with one stop, so repeated calls
 * send nothing extra. startTracking fetches the cached user on the io scheduler and records the
 * user and plan ids, or nulls if the lookup fails. onDestroy clears the pending subscriptions.
 */
package jp.co.lanvonor.fincapp.utils.analytics

import androidx.appcompat.app.AppCompatActivity

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import jp.co.lanvonor.analytics.tracking.interfaces.TrackingInterface
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker
import jp.co.lanvonor.fincapp.domain.model.CacheMe
import jp.co.lanvonor.fincapp.domain.network.MeHandler
import jp.co.lanvonor.fincapp.utils.FincGuid

@Suppress("UNCHECKED_CAST")
abstract class FincTrackedActivity : AppCompatActivity(), TrackingInterface {
    /**
     * True from startTracking until stopTracking. If a subclass calls startTracking before
     * onResume, the onResume call becomes a no-op.
     */
    private var isTracked = false
    private val trackingSubscription = CompositeDisposable()
    /**
     * Starts empty, so the first onResume records empty params unless startTracking has already
     * run with other params.
     */
    private var params = ""

    abstract override fun getTrackingName(): String

    override fun onDestroy() {
        super.onDestroy()
        trackingSubscription.clear()
    }

    override fun onPause() {
        super.onPause()
        stopTracking()
    }

    override fun onResume() {
        super.onResume()
        startTracking(params)
    }

    override fun startTracking(params: String) {
        if (!isTracked) {
            isTracked = true
            this.params = params

            // When no cached lookup is returned, nothing is recorded, yet isTracked stays true, so
            // the next pause still sends a view-end record.
            MeHandler.getCacheMe(this)?.let {
                trackingSubscription.add(it.subscribeOn(Schedulers.io())
                        .subscribeWith(object : DisposableObserver<CacheMe>() {
                            override fun onNext(me: CacheMe) {

                                KinesisFirehoseTracker.getInstance().saveActivityRecord(me.id.toString(),
                                        me.planId.toString(),
                                        FincGuid.getInstance().getId(this@FincTrackedActivity),
                                        this@FincTrackedActivity, trackingName, params)
                            }

                            // The view is still recorded on failure, only without the user or plan
                            // id.
                            override fun onError(e: Throwable) {
                                KinesisFirehoseTracker.getInstance().saveActivityRecord(null,
                                        null,
                                        FincGuid.getInstance().getId(this@FincTrackedActivity),
                                        this@FincTrackedActivity, trackingName, params)
                            }

                            override fun onComplete() {

                            }
                        }))
            }
        }
    }

    override fun stopTracking() {
        if (isTracked) {
            isTracked = false
            KinesisFirehoseTracker.getInstance().saveViewEndRecord()
        }
    }
}
