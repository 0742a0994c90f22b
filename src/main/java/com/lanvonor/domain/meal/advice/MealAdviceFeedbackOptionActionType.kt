/*
 * Describes what a feedback option does when chosen, each kind exposing analytics parameters that
 * MealAdviceFeedbackOption merges into its own map.
 */
package com.lanvonor.domain.meal.advice

import java.io.Serializable

sealed class MealAdviceFeedbackOptionActionType : Serializable {
    abstract val logParams: HashMap<String, String>

    /**
     * blockName is carried for the action itself but is not written into logParams.
     */
    data class AiChat(val blockName: String) : MealAdviceFeedbackOptionActionType() {
        override val logParams: HashMap<String, String> = hashMapOf(
            LOG_KEY_ACTION_TYPE to LOG_VALUE_ACTION_TYPE_AI_CHAT
        )
    }

    object UnKnown : MealAdviceFeedbackOptionActionType() {
        override val logParams = hashMapOf<String, String>()
    }

    companion object {
        private const val LOG_KEY_ACTION_TYPE = "action_type"
        private const val LOG_VALUE_ACTION_TYPE_AI_CHAT = "ai_chat"
    }
}
