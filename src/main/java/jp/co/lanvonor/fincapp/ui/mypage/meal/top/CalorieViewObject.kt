/*
 * Holds calorie figures for the meal screen and derives a progress marker position and the
 * remaining calories.
 */
package jp.co.lanvonor.fincapp.ui.mypage.meal.top

import com.lanvonor.domain.meal.top.CalorieRatio
import com.lanvonor.domain.meal.top.CalorieState

data class CalorieViewObject(
    val intake: Int,
    val goal: Int,
    val calorieProgress: Int,
    private val goalRatio: CalorieRatio,
    val state: CalorieState
) {

    /**
     * Truncates toward zero, so a max of 100 with a ratio value of 0.755 gives 75.
     */
    fun progressTargetPosition(progressMaxValue: Int): Int =
        (progressMaxValue * goalRatio.value).toInt()

    val remaining: Int
        get() = goal - intake
}
