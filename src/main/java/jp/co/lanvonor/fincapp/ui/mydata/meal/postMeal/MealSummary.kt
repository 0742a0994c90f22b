/*
 * Groups a meal's type, day and time texts, calorie figures and the callbacks run when day or time
 * is tapped.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal

import com.lanvonor.domain.meal.RecommendedCaloricIntake

data class MealSummary(
    val mealTypeText: String,
    val recommendedCaloricIntake: RecommendedCaloricIntake,
    val totalCalorie: Int,
    val dayText: String,
    val timeText: String,
    val timeOnClickListener: () -> Unit,
    val dayOnClickListener: () -> Unit
)
