package jp.co.lanvonor.fincapp.domain

/**
 * One listener for events sent on the app's RxBus. Subscribed and unsubscribed through
 * [FincRxEventSubscription]; it receives every event and picks the ones it knows.
 */
class FincRxBusEventSubscriber(private val subscriber: EventSubscriber) {

    fun interface EventSubscriber {
        fun onEventDetected(event: Any)
    }

    fun onEvent(event: Any) = subscriber.onEventDetected(event)
}
