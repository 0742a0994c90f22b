/*
 * Turns a generic food block into an intent that opens PostUserMealActivity, so no option view is
 * shown in the chat. The intent carries the UNKNOWN meal type value.
 */
package jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions

import android.content.Context
import android.content.Intent

import com.lanvonor.domain.aichat.AiChatBlock
import com.lanvonor.domain.aichat.chatblocks.FoodAiChatBlock
import com.lanvonor.domain.meal.UserMeal

import java.time.LocalDate

import jp.co.lanvonor.fincapp.ui.concierge.aichat.AiChatAnswerAction
import jp.co.lanvonor.fincapp.ui.mydata.meal.PostUserMealActivity

class FoodAiChatAnswerAction(private val chatBlock: FoodAiChatBlock) :
    AiChatAnswerAction,
    AiChatAnswerAction.ActionIntent {

    override fun actionIntent(context: Context): Intent {
        // The date is read from the device clock in its default zone on every call, so an intent
        // built after midnight carries the new day.
        val now = LocalDate.now()
        return PostUserMealActivity.createIntent(
            context,
            now,
            UserMeal.Type.UNKNOWN.value
        )
    }

    override val block: AiChatBlock
        get() = chatBlock

}
