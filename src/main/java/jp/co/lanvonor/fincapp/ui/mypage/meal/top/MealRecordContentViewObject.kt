/*
 * Models three ways a meal slot can appear, each with a view id: calories with an image URL,
 * calories with a drawable, or empty.
 */
package jp.co.lanvonor.fincapp.ui.mypage.meal.top

sealed class MealRecordContentViewObject {
    data class CalorieWithImageView(private val calorie: Int, val imageUrl: String, val viewId: Int) : MealRecordContentViewObject() {
        /**
         * Renders 520 as 520kcal.
         */
        val calorieWithUnit = "${calorie}kcal"
    }

    data class CalorieWithoutImageView(private val calorie: Int, val viewId: Int, val drawable: Int) : MealRecordContentViewObject() {
        val calorieWithUnit = "${calorie}kcal"
    }


    data class EmptyView(val viewId: Int, val mealTypeText: Int) : MealRecordContentViewObject()
}
