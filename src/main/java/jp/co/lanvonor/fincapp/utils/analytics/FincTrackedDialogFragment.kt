/*
 * Tracks a dialog's screen view. startTracking stores params and sends one fragment record once
 * the cached user arrives on the IO scheduler, and stopTracking sends the end record. Because
 * params start as null, onResume and setUserVisibleHint(true) can only restart tracking after the
 * subclass has called startTracking once.
 */
package jp.co.lanvonor.fincapp.utils.analytics

import androidx.fragment.app.DialogFragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import jp.co.lanvonor.analytics.tracking.interfaces.TrackingInterface
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker
import jp.co.lanvonor.fincapp.domain.model.CacheMe
import jp.co.lanvonor.fincapp.domain.network.MeHandler
import jp.co.lanvonor.fincapp.utils.FincGuid

/**
 * 画面ビューをトラッキングするDialogFragment
 */
abstract class FincTrackedDialogFragment : DialogFragment(), TrackingInterface {

    private var isTracked = false

    private val trackingSubscription = CompositeDisposable()
    private var isTrackingEnabled = true

    /**
     * Null until the first startTracking call, so lifecycle callbacks alone never begin tracking.
     */
    private var params: String? = null

    /**
     * 離脱測定の開始
     */
    override fun startTracking(params: String) {
        // This class has no setter for isTrackingEnabled, so the flag stays true here.
        if (isTracked || !isTrackingEnabled) return
        isTracked = true
        this.params = params

        val context = context ?: return
        val cacheMe = MeHandler.getCacheMe(requireContext()) ?: return

        trackingSubscription.add(
            cacheMe.subscribeOn(Schedulers.io())
                .subscribeWith(object : DisposableObserver<CacheMe>() {
                    override fun onNext(me: CacheMe) {
                        KinesisFirehoseTracker.getInstance()
                            .saveFragmentRecord(
                                me.id.toString(),
                                me.planId.toString(),
                                FincGuid.getInstance().getId(context),
                                this@FincTrackedDialogFragment,
                                getTrackingName(),
                                params
                            )
                    }

                    // A failed user lookup sends no record at all, yet isTracked stays true, so
                    // the next stop still sends an end record.
                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                })
        )
    }

    /**
     * 離脱測定の停止
     */
    override fun stopTracking() {
        // Sends the end record only once per start and then resets isTracked, so onPause followed
        // by a hidden hint sends a single end record.
        if (isTracked && isTrackingEnabled) {
            isTracked = false
            KinesisFirehoseTracker.getInstance().saveViewEndRecord()
        }
    }

    open override fun onResume() {
        super.onResume()
        params?.also {
            startTracking(it)
        }
    }

    // viewpagerの途中直接Fragmentが持たれている場合、表示されたタイミングでonStart, onResume時、非表示タイミングでonPause時にコールされる
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // There is no isAdded check here. A visible hint before attachment reaches startTracking,
        // which returns at the null-context check with isTracked already set.
        if (isVisibleToUser) {
            // 表示されたタイミングで呼ばれる
            params?.also {
                startTracking(it)
            }
        } else {
            // onPause後のタイミングで一度だけ呼ばれる
            stopTracking()
        }
    }

    override fun onPause() {
        super.onPause()
        stopTracking()
    }

    override fun onDestroy() {
        super.onDestroy()
        trackingSubscription.clear()
    }

    abstract override fun getTrackingName(): String
}
