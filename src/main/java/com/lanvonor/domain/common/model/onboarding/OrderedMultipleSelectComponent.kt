/*
 * Gson model of an ordered multi-select question: its min and max bounds and the options it
 * offers.
 */
package com.lanvonor.domain.common.model.onboarding

import com.google.gson.annotations.SerializedName

data class OrderedMultipleSelectComponent(
    @SerializedName("min")
    val min : Int,
    @SerializedName("max")
    val max : Int,
    @SerializedName("answer_options")
    val answerOptions: List<OrderedMultipleSelectAnswerOption>
)
