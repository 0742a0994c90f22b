/*
 * Gson model holding the options of a single-select question.
 */
package com.lanvonor.domain.common.model.onboarding

import com.google.gson.annotations.SerializedName

data class SingleSelectComponent(
    @SerializedName("answer_options")
    val answerOptions: List<SingleSelectAnswerOption>
)
