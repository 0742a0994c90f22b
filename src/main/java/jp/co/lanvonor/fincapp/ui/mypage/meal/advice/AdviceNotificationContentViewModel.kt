/*
 * Holds the state and actions of the advice detail screen. setContent stores the advice id, which
 * goes into the access-log params and into the view logs sent on dismiss and on reaching the
 * bottom. Cancel, feedback and image clicks post one-shot actions through a SingleLiveEvent for
 * the screen to observe. Clicks that carry non-empty log params also send a click log.
 * fetchReviewType asks the use case for a review type, whose answers arrive through
 * reviewTypeData.
 */
package jp.co.lanvonor.fincapp.ui.mypage.meal.advice

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.ViewModel
import com.lanvonor.domain.meal.advice.MealAdviceFeedbackOption
import com.lanvonor.domain.meal.advice.MealAdviceFeedbackOptionActionType
import com.lanvonor.domain.review.ReviewEventType
import com.lanvonor.domain.review.ReviewTypeUseCase
import jp.co.lanvonor.analytics.tracking.models.internal.ClickEventLog
import jp.co.lanvonor.analytics.tracking.models.internal.ViewEventLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker
import jp.co.lanvonor.fincapp.ui.common.SingleLiveEvent

class AdviceNotificationContentViewModel(private val reviewTypeUseCase: ReviewTypeUseCase) : ViewModel() {

    /**
     * Stays 0 until setContent runs, so any log sent before then reports meal_advice_id as 0.
     */
    private var adviceId: Long = 0
    /**
     * fromPublisher subscribes to the use case's response only while this LiveData has active
     * observers.
     */
    val reviewTypeData = LiveDataReactiveStreams.fromPublisher(reviewTypeUseCase.response)

    val accessLogParams: String
        get() = "meal_advice_id=$adviceId"

    fun setContent(content: MealAdviceContentViewObject) {
        this.adviceId = content.adviceId
    }

    private val adviceNotificationContentActionSingle = SingleLiveEvent<AdviceNotificationContentAction>()
    val adviceNotificationContentAction: LiveData<AdviceNotificationContentAction> = adviceNotificationContentActionSingle

    fun onClickCancel() {
        adviceNotificationContentActionSingle.postValue(AdviceNotificationContentAction.Close)
    }

    fun onClickFeedback(feedbackOption: MealAdviceFeedbackOption) {
        // Only the AiChat action type posts an action, with isPositive true just for the Positive
        // option. Other types post nothing but can still log.
        when(val actionType = feedbackOption.actionType) {
            is MealAdviceFeedbackOptionActionType.AiChat -> {
                adviceNotificationContentActionSingle.postValue(
                    AdviceNotificationContentAction.OpenAiCHat(
                        blockName = actionType.blockName,
                        isPositive = feedbackOption is MealAdviceFeedbackOption.Positive,
                    )
                )
            }
            else -> Unit
        }
        if (feedbackOption.logParams.isNotEmpty()) {
            saveClickLog(action = "meal_advice_detail_feedback_button", params = feedbackOption.logParams)
        }
    }

    fun onClickHorizontalImagesItem(actionType: MealAdviceHorizontalImageActionTypeViewObject) {
        // The action type converts itself into the view action; the click log is sent only when it
        // carries log params.
        adviceNotificationContentActionSingle.postValue(actionType.toViewAction())
        if (actionType.logParams.isNotEmpty()) {
            saveClickLog(action = "meal_advice_detail_horizontal_scroll_image", params = actionType.logParams)
        }
    }

    fun onDismiss() {
        saveViewLog(action = "meal_advice_detail_closed", params = hashMapOf(Pair("meal_advice_id", adviceId.toString())))
    }

    fun onReachBottom() {
        saveViewLog(action = "meal_advice_detail_finish_reading", params = hashMapOf(Pair("meal_advice_id", adviceId.toString())))
    }

    fun fetchReviewType() {
        // Asks for the review type tied to positive feedback on food advice. The result comes back
        // through reviewTypeData, not as a return value.
        reviewTypeUseCase.fetchReviewType(ReviewEventType.UserFoodAdvicePositiveFeedbackEvent)
    }

    /**
     * Both log helpers tag the entry with the screen name AdviceNotificationContent, add params as
     * extras and hand it to the shared tracker. They differ only in the log class.
     */
    private fun saveClickLog(action: String, params: HashMap<String, String>) {
        val log = ClickEventLog(
            "AdviceNotificationContent",
            action,
        )
        log.appendExtras(params)
        KinesisFirehoseTracker.getInstance().saveFincAppActionLog(log)
    }

    private fun saveViewLog(action: String, params: HashMap<String, String>) {
        val log = ViewEventLog(
            "AdviceNotificationContent",
            action,
        )
        log.appendExtras(params)
        KinesisFirehoseTracker.getInstance().saveFincAppActionLog(log)
    }

    override fun onCleared() {
        reviewTypeUseCase.clear()
    }

    companion object
}
