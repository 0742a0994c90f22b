package com.lanvonor.domain.meal

import java.io.Serializable

/**
 * An intake as a ratio of the recommended amount (1.0 = as recommended).
 */
data class NutrientRatio(val value: Float) : Comparable<NutrientRatio>, Serializable {
    override fun compareTo(other: NutrientRatio): Int = value.compareTo(other.value)
}
