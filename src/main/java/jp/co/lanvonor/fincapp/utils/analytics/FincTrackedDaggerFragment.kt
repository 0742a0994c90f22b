/*
 * Records screen-view start and end events for a dependency-injected fragment through a shared
 * tracker. startTracking loads the cached user on the IO scheduler and sends one fragment record.
 * stopTracking sends the end record. onResume and setUserVisibleHint call startTracking while the
 * pager marks the page visible, and onPause or a hidden hint stops it. The isTracked flag pairs
 * each start with at most one end.
 */
package jp.co.lanvonor.fincapp.utils.analytics

import dagger.android.support.DaggerFragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import jp.co.lanvonor.analytics.tracking.interfaces.TrackingInterface
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker
import jp.co.lanvonor.fincapp.domain.model.CacheMe
import jp.co.lanvonor.fincapp.domain.network.MeHandler
import jp.co.lanvonor.fincapp.utils.FincGuid

abstract class FincTrackedDaggerFragment : DaggerFragment(), TrackingInterface {

    /**
     * True between a start and its stop. It blocks a second start record, for example when both
     * onResume and setUserVisibleHint(true) fire in the same visible phase.
     */
    private var isTracked = false

    private val trackingSubscription = CompositeDisposable()

    /**
     * When false, startTracking does nothing, and stopTracking neither sends an end record nor
     * clears isTracked.
     */
    private var isTrackingEnabled = true

    private var params: String = ""

    /**
     * 離脱測定の停止・開始
     * Activity・Fragmentに合わせて onCreateView, onResumeのどちらからコールしても構わない
     * @param isEnabled 有効な場合はtrue
     */
    protected fun setTrackingEnabled(isEnabled: Boolean) {
        isTrackingEnabled = isEnabled
    }

    /**
     * 離脱測定の開始
     */
    override fun startTracking(params: String) {
        // isTracked is set before the context and cached-user checks, so a start that returns
        // early there still counts as tracked for the next stopTracking.
        if (isTracked || !isTrackingEnabled) return
        isTracked = true
        this.params = params

        val context = context ?: return
        val cacheMe = MeHandler.getCacheMe(requireContext()) ?: return

        trackingSubscription.add(
            cacheMe.subscribeOn(Schedulers.io())
                .subscribeWith(object : DisposableObserver<CacheMe>() {
                    override fun onNext(me: CacheMe) {
                        KinesisFirehoseTracker.getInstance().saveFragmentRecord(me.id.toString(), me.planId.toString(), FincGuid.getInstance().getId(context), this@FincTrackedDaggerFragment, getTrackingName(), params)
                    }

                    // If the cached-user lookup fails, the record is still sent, with null user id
                    // and plan id and only the FincGuid id.
                    override fun onError(e: Throwable) {
                        KinesisFirehoseTracker.getInstance().saveFragmentRecord(null, null, FincGuid.getInstance().getId(context), this@FincTrackedDaggerFragment, getTrackingName(), params)
                    }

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

    open override fun onResume() {
        super.onResume()
        if (userVisibleHint) startTracking(params)
    }

    // viewpagerの途中直接Fragmentが持たれている場合、onResume時一度onPause時、Hidden状態でのonStart, onResume時、表示されたタイミングでonStart, onResume時にコールされる
    // Hidden状態でのonResume時, tracking==trueのケースはisAddedがfalseなので何もしない
    // tracking==false となるケースはonPause時の一度のみなのでそこで離脱測定を停止する
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // isAdded filters hint calls made before the fragment is attached. Every other case goes
        // to stopTracking, which does nothing when no start is pending.
        if (isAdded && isVisibleToUser) {
            // 表示されたタイミングでのみ呼ばれる
            startTracking(params)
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
