/*
 * Bundles one day's calorie summary, four meal records and nutrient states, and maps that day to a
 * pager page.
 */
package jp.co.lanvonor.fincapp.ui.mypage.meal.top

import com.lanvonor.domain.meal.top.MealTop
import java.time.LocalDate

data class MealBoardViewObject(
    val calorie: CalorieViewObject,
    val eatDate: LocalDate,
    val breakFast: MealRecordViewObject,
    val lunch: MealRecordViewObject,
    val dinner: MealRecordViewObject,
    val snack: MealRecordViewObject,
    val nutrientStates: List<NutrientStateItem>
) {
    /**
     * This is fixed at construction, so the page stays put past midnight.
     */
    private val dateDifferenceByDays = MealTop.duration(eatDate, LocalDate.now())

    // Today maps to page 999; earlier dates sit at lower positions.
    val viewPagerPosition = 999 - dateDifferenceByDays
}
