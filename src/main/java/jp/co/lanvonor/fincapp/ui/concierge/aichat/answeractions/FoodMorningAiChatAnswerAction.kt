/*
 * Turns a morning food block into an intent that opens PostUserMealActivity. The intent carries
 * the BREAKFAST meal type value, since there is no separate morning type.
 */
package jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions

import android.content.Context
import android.content.Intent

import com.lanvonor.domain.aichat.AiChatBlock
import com.lanvonor.domain.aichat.chatblocks.FoodMorningAiChatBlock
import com.lanvonor.domain.meal.UserMeal

import java.time.LocalDate

import jp.co.lanvonor.fincapp.ui.concierge.aichat.AiChatAnswerAction
import jp.co.lanvonor.fincapp.ui.mydata.meal.PostUserMealActivity

class FoodMorningAiChatAnswerAction(private val chatBlock: FoodMorningAiChatBlock) :
    AiChatAnswerAction,
    AiChatAnswerAction.ActionIntent {

    override fun actionIntent(context: Context): Intent {
        // The date is read from the device clock on each call, so it follows the device's current
        // day.
        val now = LocalDate.now()
        return PostUserMealActivity.createIntent(
            context,
            now,
            UserMeal.Type.BREAKFAST.value
        )
    }

    override val block: AiChatBlock
        get() = chatBlock

}
