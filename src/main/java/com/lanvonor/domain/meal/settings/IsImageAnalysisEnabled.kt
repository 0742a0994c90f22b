package com.lanvonor.domain.meal.settings

import java.io.Serializable

/**
 * Whether meal photos are analysed for foods.
 */
data class IsImageAnalysisEnabled(val value: Boolean) : Serializable {
    companion object {
        val default = IsImageAnalysisEnabled(true)
    }
}
