/*
 * Pairs a meal type with the content variant its slot displays.
 */
package jp.co.lanvonor.fincapp.ui.mypage.meal.top

import com.lanvonor.domain.meal.UserMeal

data class MealRecordViewObject(
    val viewId: Int,
    val mealType: UserMeal.Type,
    val content: MealRecordContentViewObject
) {
}
