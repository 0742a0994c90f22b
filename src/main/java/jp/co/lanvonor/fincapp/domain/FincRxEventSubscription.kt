package jp.co.lanvonor.fincapp.domain

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import jp.co.lanvonor.fincapp.ui.RxBusProvider
import timber.log.Timber

/**
 * Connects [FincRxBusEventSubscriber]s to the app's RxBus, delivering events on the main thread,
 * and disconnects them one by one or all at once.
 */
class FincRxEventSubscription {
    private val subscriptions = LinkedHashMap<FincRxBusEventSubscriber, Disposable>()

    @Synchronized
    fun subscribeToStatusChanges(subscriber: FincRxBusEventSubscriber) {
        if (subscriptions.containsKey(subscriber)) return
        subscriptions[subscriber] = RxBusProvider.getInstance().toObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ subscriber.onEvent(it) }, { Timber.e(it) })
    }

    @Synchronized
    fun unSubscribeFromStatusChanges(subscriber: FincRxBusEventSubscriber) {
        subscriptions.remove(subscriber)?.dispose()
    }

    @Synchronized
    fun unSubscribe() {
        subscriptions.values.forEach { it.dispose() }
        subscriptions.clear()
    }
}
