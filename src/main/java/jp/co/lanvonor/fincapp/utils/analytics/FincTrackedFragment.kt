/*
 * Tracks screen views of a plain support fragment, with one start record per visible phase and one
 * end record per stop. Visibility comes from userVisibleHint. onResume starts tracking only when
 * the hint is true, setUserVisibleHint starts or stops as the pager shows or hides the page, and
 * onPause always stops. isTracked pairs starts with stops, and setTrackingEnabled can switch both
 * off.
 */
package jp.co.lanvonor.fincapp.utils.analytics

import androidx.fragment.app.Fragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import jp.co.lanvonor.analytics.tracking.interfaces.TrackingInterface
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker
import jp.co.lanvonor.fincapp.domain.model.CacheMe
import jp.co.lanvonor.fincapp.domain.network.MeHandler
import jp.co.lanvonor.fincapp.utils.FincGuid

abstract class FincTrackedFragment : Fragment(), TrackingInterface {

    private var isTracked = false

    private val trackingSubscription = CompositeDisposable()
    private var isTrackingEnabled = true

    /**
     * Defaults to empty, so a visible fragment resumed before any explicit startTracking call is
     * still tracked, with empty params.
     */
    private var params: String = ""

    /**
     * 離脱測定の停止・開始
     * Activity・Fragmentに合わせて onCreateView, onResumeのどちらからコールしても構わない
     * @param isEnabled 有効な場合はtrue
     */
    protected fun setTrackingEnabled(isEnabled: Boolean) {
        // Takes effect on the next start or stop; it does not by itself send or cancel any record.
        isTrackingEnabled = isEnabled
    }

    /**
     * 離脱測定の開始
     */
    override fun startTracking(params: String) {
        if (isTracked || !isTrackingEnabled) return
        isTracked = true
        this.params = params

        val context = context ?: return
        // getCacheMe may return null, in which case no start record is sent for this visible
        // phase.
        val cacheMe = MeHandler.getCacheMe(requireContext()) ?: return

        // The lookup is subscribed on Schedulers.io, so the tracker call in onNext or onError runs
        // on whatever thread the source emits on.
        trackingSubscription.add(
            cacheMe.subscribeOn(Schedulers.io())
                .subscribeWith(object : DisposableObserver<CacheMe>() {
                    override fun onNext(me: CacheMe) {
                        KinesisFirehoseTracker.getInstance().saveFragmentRecord(me.id.toString(), me.planId.toString(), FincGuid.getInstance().getId(context), this@FincTrackedFragment, getTrackingName(), params)
                    }

                    override fun onError(e: Throwable) {
                        KinesisFirehoseTracker.getInstance().saveFragmentRecord(null, null, FincGuid.getInstance().getId(context), this@FincTrackedFragment, getTrackingName(), params)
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

    /**
     * OnResume
     */
    override fun onResume() {
        super.onResume()
        // Example: a pager page resumed while offscreen has userVisibleHint false, so no record is
        // sent. When it is swiped in, setUserVisibleHint(true) starts tracking.
        if (userVisibleHint) startTracking(params)
    }

    /**
     * setUserVisibleHint
     *
     * viewpagerの途中ページ直接Fragmentが持たれている場合、onResume時一度onPause時、Hidden状態でのonStart, onResume時、表示されたタイミングでonStart, onResume時にコールされる
     * Hidden状態でのonResume時, tracking==trueのケースはisAddedがfalseなので何もしない
     * tracking==false となるケースはonPause時の一度のみなのでそこで離脱測定を停止する
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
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
        // Disposes a lookup still in flight, so no record is sent for a destroyed fragment.
        trackingSubscription.clear()
    }

    abstract override fun getTrackingName(): String
}
