/*
 * Tracks the main pager-hosted screens with more lifecycle hooks than the other fragment bases.
 * Attach, resume and a visible hint restart tracking, while pause, view destruction, detach and a
 * hidden hint stop it. Every restart reuses the params saved by the first explicit startTracking
 * call. Before that call, params is null and no lifecycle hook starts tracking.
 */
package jp.co.lanvonor.fincapp.utils.analytics

import android.content.Context
import androidx.fragment.app.Fragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import jp.co.lanvonor.analytics.tracking.interfaces.TrackingInterface
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker
import jp.co.lanvonor.fincapp.domain.model.CacheMe
import jp.co.lanvonor.fincapp.domain.network.MeHandler
import jp.co.lanvonor.fincapp.utils.FincGuid

/**
 * viewpager管理のメイン画面viewを展開するFragmentで使う独自の実装
 */
abstract class FincTrackedMainFragment : Fragment(), TrackingInterface {

    private var isTracked = false
    private var params: String? = null

    private val trackingSubscription = CompositeDisposable()
    private var isTrackingEnabled = true

    /**
     * 離脱測定の開始
     */
    override fun startTracking(params: String) {
        if (isTracked || !isTrackingEnabled) return
        // Because the flag is set first, overlapping start hooks such as onAttach followed by
        // onResume send at most one record until a stop.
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
                                this@FincTrackedMainFragment,
                                getTrackingName(),
                                params
                            )
                    }

                    // A failed user lookup sends no start record, unlike the plain and injected
                    // fragment bases.
                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                })
        )
    }

    /**
     * 離脱測定の停止
     */
    override fun stopTracking() {
        if (isTracked && isTrackingEnabled) {
            isTracked = false
            KinesisFirehoseTracker.getInstance().saveViewEndRecord()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // On reattachment after an earlier start, tracking restarts here even before onResume. On
        // first attach params is null, so nothing happens.
        params?.also { startTracking(it) }
    }

    override fun onDetach() {
        super.onDetach()
        stopTracking()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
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

    override fun onDestroyView() {
        super.onDestroyView()
        // Stopping here as well as in onPause and onDetach does no harm, because only the first
        // stop after a start sends the end record.
        stopTracking()
    }

    override fun onResume() {
        super.onResume()
        params?.also { startTracking(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        trackingSubscription.clear()
    }

    abstract override fun getTrackingName(): String
}
