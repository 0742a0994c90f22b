/*
 * Gson model of step, donated-yen and donated-meal progress, each split into total and today
 * values kept as strings.
 */
package com.lanvonor.domain.common.model.mypage

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class V1WalkingEventDetail(
    @SerializedName("step") val step: TotalAndToday,
    @SerializedName("donated_yen") val donatedYen: TotalAndToday,
    @SerializedName("donated_meal") val donatedMeal: TotalAndToday
) : Serializable {
    /**
     * As an inner class, each instance refers to its enclosing detail object.
     */
    inner class TotalAndToday(
        @SerializedName("total") val total: String,
        @SerializedName("today") val today: String
    ) : Serializable
}
