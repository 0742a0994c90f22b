/*
 * Turns a snack food block into an intent that opens PostUserMealActivity with the SNACK meal type
 * value, so no option view is shown in the chat.
 */
package jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions

import android.content.Context
import android.content.Intent

import com.lanvonor.domain.aichat.AiChatBlock
import com.lanvonor.domain.aichat.chatblocks.FoodSnackAiChatBlock
import com.lanvonor.domain.meal.UserMeal

import java.time.LocalDate

import jp.co.lanvonor.fincapp.ui.concierge.aichat.AiChatAnswerAction
import jp.co.lanvonor.fincapp.ui.mydata.meal.PostUserMealActivity

class FoodSnackAiChatAnswerAction(private val chatBlock: FoodSnackAiChatBlock) :
    AiChatAnswerAction,
    AiChatAnswerAction.ActionIntent {

    override fun actionIntent(context: Context): Intent {
        // The date is taken from the device clock at call time, not when the action is
        // constructed.
        val now = LocalDate.now()
        return PostUserMealActivity.createIntent(
            context,
            now,
            UserMeal.Type.SNACK.value
        )
    }

    override val block: AiChatBlock
        get() = chatBlock

}
