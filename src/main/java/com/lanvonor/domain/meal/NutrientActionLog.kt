package com.lanvonor.domain.meal

/**
 * What is logged when a nutrient row of the meal graph is tapped.
 */
data class NutrientActionLog(val nutrientName: String, val actionType: String)
