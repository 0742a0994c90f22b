/*
 * Holds the NPS screen state for the activity and its dialogs. Review results and refusal status
 * come from use-case publishers, adapted to LiveData. Fragments post one-off events (close thanks,
 * close rating, next action) for an observer to act on. Review submissions are forwarded to the
 * use case, which is disposed when the ViewModel is cleared.
 */
package jp.co.lanvonor.fincapp.ui.appnps

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.ViewModel

import com.lanvonor.domain.nps.NpsActionType
import com.lanvonor.domain.nps.NpsUseCase
import com.lanvonor.domain.nps.RefuseStatus

import jp.co.lanvonor.fincapp.ui.common.SingleLiveEvent

class NpsActivityViewModel(
    private val npsUseCase: NpsUseCase
) : ViewModel() {

    /**
     * fromPublisher subscribes only while the LiveData has an active observer, and cancels the
     * subscription when it becomes inactive.
     */
    val reviewResult =
        LiveDataReactiveStreams.fromPublisher(npsUseCase.getAppReviewResult())

    val refusedWithoutRating =
        LiveDataReactiveStreams.fromPublisher(npsUseCase.getRefusedWithoutRating())

    private val closeThanksSingle = SingleLiveEvent<Unit>()
    val onCloseThanks: LiveData<Unit>
        get() = closeThanksSingle

    private val onCloseAppRatingSingle = SingleLiveEvent<SendRefused>()
    val onCloseAppRating: LiveData<SendRefused>
        get() = onCloseAppRatingSingle

    private val nextActionSingle = SingleLiveEvent<NpsActionType>()
    val nextAction: LiveData<NpsActionType>
        get() = nextActionSingle

    /**
     * The raw refused flag is wrapped in RefuseStatus before it reaches the use case.
     */
    fun postReview(rating: Int, refused: Boolean) {
        npsUseCase.postReview(rating, RefuseStatus(refused))
    }

    fun sendRefusedWithoutRating() {
        npsUseCase.sendRefusedWithoutRating()
    }

    fun nextAction(actionType: NpsActionType) {
        // postValue can be called from any thread. If several values are posted before the main
        // thread dispatches them, only the last one is delivered.
        nextActionSingle.postValue(actionType)
    }

    fun closeThanks() {
        closeThanksSingle.postValue(Unit)
    }

    fun closeAppRating() {
        onCloseAppRatingSingle.postValue(SendRefused)
    }

    override fun onCleared() {
        super.onCleared()
        npsUseCase.dispose()
    }
}
