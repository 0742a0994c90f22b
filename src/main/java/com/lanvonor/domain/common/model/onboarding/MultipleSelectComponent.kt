/*
 * A multiple-select question parsed by Gson, with integer min and max bounds and its answer
 * options.
 */
package com.lanvonor.domain.common.model.onboarding

import com.google.gson.annotations.SerializedName

data class MultipleSelectComponent(
    @SerializedName("min")
    val min: Int,
    @SerializedName("max")
    val max: Int,
    @SerializedName("answer_options")
    val answerOptions: List<MultipleSelectAnswerOption>,
)
