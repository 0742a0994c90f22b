/*
 * Pairs a meal board view object with the clip area chosen for that tutorial screen.
 */
package jp.co.lanvonor.fincapp.ui.tutorial

import jp.co.lanvonor.fincapp.ui.mypage.meal.top.MealBoardViewObject

data class TutorialMealBoardViewObject(
    val clipArea: TutorialMealBoardClipArea,
    val mealBoardViewObject: MealBoardViewObject
)
