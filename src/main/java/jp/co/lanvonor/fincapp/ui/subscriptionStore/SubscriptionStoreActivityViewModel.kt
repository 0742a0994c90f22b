/*
 * Exposes the subscription store use case's result stream as LiveData and forwards fetch requests
 * to it, disposing the use case when the view model is cleared.
 */
package jp.co.lanvonor.fincapp.ui.subscriptionStore

import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.ViewModel
import com.lanvonor.domain.subscriptionStore.SubscriptionStoreRequest
import com.lanvonor.domain.subscriptionStore.SubscriptionStoreUseCase

class SubscriptionStoreActivityViewModel (
    private val subscriptionStoreUseCase: SubscriptionStoreUseCase
) : ViewModel() {

    /**
     * The getter builds a new LiveData on every read, so each access subscribes to the publisher
     * separately.
     */
    val subscriptionStoreResult get() = LiveDataReactiveStreams.fromPublisher(
        subscriptionStoreUseCase.subscriptionStoreResult
    )

    fun fetch(request: SubscriptionStoreRequest) {
        subscriptionStoreUseCase.fetch(request)
    }

    override fun onCleared() {
        super.onCleared()
        subscriptionStoreUseCase.dispose()
    }
}
