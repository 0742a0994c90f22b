/*
 * Keeps the latest count of new admin notifications in one process-wide instance and hands it out
 * through a BehaviorSubject, which replays the last value to each new subscriber.
 * fetchArrivalNewCount reads the last-open date saved for admin notifications, asks the service
 * for the count since then and pushes the result into the subject. clearCacheData cancels any
 * request and resets the count to 0.
 */
package jp.co.lanvonor.fincapp.domain

import android.content.Context

import com.lanvonor.domain.common.model.FincNewArrivalCount

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import jp.co.lanvonor.fincapp.api.FincServiceFactory
import jp.co.lanvonor.fincapp.utils.NotificationUtils

import timber.log.Timber

class NewArrivalAdminCountManager {

    companion object {
        private val instance = NewArrivalAdminCountManager()

        @JvmStatic
        fun getInstance(): NewArrivalAdminCountManager {
            return instance
        }
    }

    private var subscription: Disposable? = null

    /**
     * Starts empty: subscribers get nothing until a fetch succeeds or clearCacheData pushes 0.
     */
    private val behaviorProcessor = BehaviorSubject.create<FincNewArrivalCount>()

    fun clearCacheData() {
        clearSubscription()
        behaviorProcessor.onNext(FincNewArrivalCount(0))
    }

    fun clearSubscription() {
        subscription?.dispose()
    }

    private fun notifyNewCount(count: FincNewArrivalCount) {
        behaviorProcessor.onNext(count)
    }

    fun fetchArrivalNewCount(context: Context) {
        val applicationContext = context.applicationContext
        val date = NotificationUtils.getLastOpenDate(applicationContext, "com.lanvonor.preference.notification.date.admin")

        // Disposes any request still running, so only the newest fetch can publish a count.
        clearSubscription()
        subscription = FincServiceFactory.getInstance(applicationContext).createDietCoachService()
                .fetchAdminNotificationsNewCount(date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<FincNewArrivalCount>() {
                    override fun onComplete() {}

                    override fun onNext(t: FincNewArrivalCount) {
                        notifyNewCount(FincNewArrivalCount(t.count))
                    }

                    // Failures are only logged, so subscribers keep seeing the previous count.
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        Timber.e(e)
                    }
                })
    }

    fun getBehaviorProcessor(): BehaviorSubject<FincNewArrivalCount> {
        return behaviorProcessor
    }
}
