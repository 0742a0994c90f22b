/*
 * Models the feedback buttons shown for a meal advice, split into positive, negative and an empty
 * placeholder. Each real option carries the advice id, its label text and the action it triggers.
 * At construction it also builds an analytics parameter map. That map merges the advice id, the
 * button kind and whatever parameters the action type supplies, so callers log a click by passing
 * logParams under LOG_ACTION_NAME.
 */
package com.lanvonor.domain.meal.advice

import java.io.Serializable

sealed class MealAdviceFeedbackOption : Serializable {
    abstract val adviceId: Long
    abstract val text: String
    abstract val actionType: MealAdviceFeedbackOptionActionType
    abstract val logParams: HashMap<String, String>

    data class Positive(
        override val adviceId: Long,
        override val text: String,
        override val actionType: MealAdviceFeedbackOptionActionType
    ): MealAdviceFeedbackOption() {
        // Built once when the object is created; the action type's entries are added last, so they
        // would overwrite a clashing key. With AiChat the map ends up holding meal_advice_id,
        // button_type=positive and action_type=ai_chat. Being declared in the body, it is left out
        // of equals and hashCode.
        override val logParams: HashMap<String, String> = hashMapOf(
            LOG_KEY_MEAL_ADVICE_ID to adviceId.toString(),
            LOG_KEY_BUTTON_TYPE to LOG_VALUE_BUTTON_TYPE_POSITIVE,
        ).apply { putAll(actionType.logParams) }
    }

    data class Negative(
        override val adviceId: Long,
        override val text: String,
        override val actionType: MealAdviceFeedbackOptionActionType
    ): MealAdviceFeedbackOption() {
        override val logParams: HashMap<String, String> = hashMapOf(
            LOG_KEY_MEAL_ADVICE_ID to adviceId.toString(),
            LOG_KEY_BUTTON_TYPE to LOG_VALUE_BUTTON_TYPE_NEGATIVE,
        ).apply { putAll(actionType.logParams) }
    }

    /**
     * Zero id, empty text and an empty map, so logging this option sends no advice-specific data.
     */
    object Unknown: MealAdviceFeedbackOption() {
        override val adviceId = 0L
        override val text = ""
        override val actionType = MealAdviceFeedbackOptionActionType.UnKnown
        override val logParams = hashMapOf<String, String>()
    }

    companion object {
        /**
         * Returns the shared Unknown singleton rather than a fresh instance.
         */
        fun createEmpty() = Unknown
        const val LOG_ACTION_NAME = "meal_advice_detail_feedback_button"
        private const val LOG_KEY_MEAL_ADVICE_ID = "meal_advice_id"
        private const val LOG_KEY_BUTTON_TYPE = "button_type"
        private const val LOG_VALUE_BUTTON_TYPE_POSITIVE = "positive"
        private const val LOG_VALUE_BUTTON_TYPE_NEGATIVE = "negative"
    }
}
