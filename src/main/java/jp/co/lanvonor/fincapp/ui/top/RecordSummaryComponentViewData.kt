/*
 * Builds the view data for a daily record summary item: one button entry per meal slot, plus the
 * calorie and step figures it was given. The four meal entries always come in breakfast, lunch,
 * dinner, snack order, and each pairs a meal with a string and a drawable resource. Every
 * constructor value still counts in the data class equals.
 */
package jp.co.lanvonor.fincapp.ui.top

import com.lanvonor.domain.meal.DailyUserMealSummary
import com.lanvonor.domain.meal.UserMeal
import jp.co.fincapp.R

data class RecordSummaryComponentViewData(
    private val dailyUserMeal: DailyUserMealSummary?,
    private val totalCalorieByDay: Int?,
    private val recommendedCalorie: Int?,
    private val todayCalorieConsumption: Int?,
    private val todayStepsCount: Long?,
    private val goalStepByDay: Long
) : TopItemViewData() {
    val identifier: TopItemViewIdentifier = RecordSummaryComponentViewIdentifier
    /**
     * With no day summary, all four entries carry a null meal, so the slots still appear with the
     * same labels and icons.
     */
    val userMealButtonItems: List<UserMealViewData> = if (dailyUserMeal == null) {
        listOf(
            UserMealViewData(
                null,
                R.string.post_user_meal_type_breakfast,
                R.drawable.ic_v_morning
            ),
            UserMealViewData(
                null,
                R.string.post_user_meal_type_lunch,
                R.drawable.ic_v_lunch
            ),
            UserMealViewData(
                null,
                R.string.post_user_meal_type_dinner,
                R.drawable.ic_v_dinner
            ),
            UserMealViewData(
                null,
                R.string.post_user_meal_type_snack,
                R.drawable.ic_v_snack
            )
        )
    } else {
        listOf(
            UserMealViewData(
                dailyUserMeal.breakfast,
                R.string.post_user_meal_type_breakfast,
                R.drawable.ic_v_morning
            ),
            UserMealViewData(
                dailyUserMeal.lunch,
                R.string.post_user_meal_type_lunch,
                R.drawable.ic_v_lunch
            ),
            UserMealViewData(
                dailyUserMeal.dinner,
                R.string.post_user_meal_type_dinner,
                R.drawable.ic_v_dinner
            ),
            UserMealViewData(
                dailyUserMeal.snack,
                R.string.post_user_meal_type_snack,
                R.drawable.ic_v_snack
            )
        )
    }
    /**
     * A fixed upper bound of 100 for progress values, the same for every instance.
     */
    val maxProgressPercentage = 100

    /**
     * userMeal is null for every slot whenever no day summary was given.
     */
    data class UserMealViewData(
        private val userMeal: UserMeal?,
        val mealTypeTextResId: Int,
        val mealTypeImageResId: Int
    )

    companion object
}
