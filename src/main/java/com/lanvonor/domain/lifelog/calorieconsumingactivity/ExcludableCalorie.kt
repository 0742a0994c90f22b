package com.lanvonor.domain.lifelog.calorieconsumingactivity

import java.io.Serializable

/**
 * Calories of a recorded activity that belong to an exclusion.
 */
data class ExcludableCalorie(val exclusionCode: ExclusionCode, val calorie: Int) : Serializable {
    val code: ExclusionCode get() = exclusionCode
}
