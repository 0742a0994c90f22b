package com.lanvonor.domain.meal

import java.io.Serializable

/**
 * The calorie range recommended for one meal. UnKnown until it has been fetched; NotAvailable
 * when the server gives none for the meal type.
 */
sealed class RecommendedCaloricIntake : Serializable {

    data class Available(val min: Nutrient.Calorie, val max: Nutrient.Calorie) : RecommendedCaloricIntake()

    object NotAvailable : RecommendedCaloricIntake()

    object UnKnown : RecommendedCaloricIntake()

    fun isVisibleCalorieIntakeText(): Boolean = this !is UnKnown

    /**
     * "min〜max kcal" for a known range, notAvailableText when there is none, null while unknown.
     */
    fun toCalorieText(notAvailableText: String): String? = when (this) {
        is Available -> String.format("%,d〜%,d%s", min.amount.toInt(), max.amount.toInt(), min.unit)
        NotAvailable -> notAvailableText
        UnKnown -> null
    }
}
