/*
 * Bottom-sheet version of the tracked screens. startTracking records a fragment view with the
 * cached user and plan ids, and stopTracking sends a view-end record; both are gated by isTracked
 * and isTrackingEnabled. Params start as null, so onResume starts nothing until a subclass has
 * called startTracking once. After that, each resume replays the stored params. A failed user
 * lookup records nothing.
 */
package jp.co.lanvonor.fincapp.utils.analytics

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import jp.co.lanvonor.analytics.tracking.interfaces.TrackingInterface
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker
import jp.co.lanvonor.fincapp.domain.model.CacheMe
import jp.co.lanvonor.fincapp.domain.network.MeHandler
import jp.co.lanvonor.fincapp.utils.FincGuid

@Suppress("UNCHECKED_CAST")
abstract class FincTrackedBottomSheetDialogFragment : BottomSheetDialogFragment(), TrackingInterface {
    private var isTracked: Boolean = false
    private var params: String? = null
    private val trackingSubscription = CompositeDisposable()

    private var isTrackingEnabled = true

    abstract override fun getTrackingName(): String

    override fun startTracking(params: String) {
        if (!isTracked && isTrackingEnabled) {
            isTracked = true
            this.params = params

            // isTracked is already set at this point. If the fragment has no context, the call
            // returns without recording, and later starts are skipped until stopTracking runs.
            val context = context ?: return
            MeHandler.getCacheMe(requireContext())?.let {
                trackingSubscription.add(it.subscribeOn(Schedulers.io())
                        .subscribeWith(object : DisposableObserver<CacheMe>() {
                            override fun onNext(cacheMe: CacheMe) {
                                KinesisFirehoseTracker.getInstance().saveFragmentRecord(cacheMe.id.toString(),
                                        cacheMe.planId.toString(),
                                        FincGuid.getInstance().getId(context),
                                        this@FincTrackedBottomSheetDialogFragment,
                                        trackingName,
                                        params)
                            }

                            override fun onComplete() {

                            }

                            // Errors send no view record, but stopTracking will still send the end
                            // record because isTracked stays true.
                            override fun onError(e: Throwable) {

                            }
                        }))
            }
        }
    }

    override fun stopTracking() {
        if (isTracked && isTrackingEnabled) {
            isTracked = false
            KinesisFirehoseTracker.getInstance().saveViewEndRecord()
        }
    }

    override fun onResume() {
        super.onResume()
        // Null until the first explicit startTracking call, so no tracking begins from resume
        // alone.
        params?.let { it -> startTracking(it) }
    }

    override fun onPause() {
        super.onPause()
        stopTracking()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes any pending lookup so that onNext cannot record after the fragment is
        // destroyed.
        trackingSubscription.clear()
    }
}
