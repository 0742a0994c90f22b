/*
 * Builds the tutorial meal board view object for a record meal screen, taking its clip area from
 * the screen variant.
 */
package jp.co.lanvonor.fincapp.ui.tutorial

import com.lanvonor.domain.meal.top.MealBoard
import com.lanvonor.domain.tutorial.TutorialScreen
import jp.co.lanvonor.fincapp.ui.mypage.meal.top.toViewObject

/**
 * The board data comes from tutorialScreen.mealBoard. A screen with no data that navigates to
 * breakfast gets BreakFast, and a screen with a result gets Calorie.
 */
fun MealBoard.toTutorialMealBoardViewObject(tutorialScreen: TutorialScreen.RecordMeal): TutorialMealBoardViewObject {
    return when (tutorialScreen) {
        is TutorialScreen.RecordMeal.RecordMealWithNoDataNavigateToBreakFast -> {
            TutorialMealBoardViewObject(
                clipArea = TutorialMealBoardClipArea.BreakFast,
                mealBoardViewObject = tutorialScreen.mealBoard.toViewObject(),
            )
        }
        is TutorialScreen.RecordMeal.RecordMealWithResult -> {
            TutorialMealBoardViewObject(
                clipArea = TutorialMealBoardClipArea.Calorie,
                mealBoardViewObject = tutorialScreen.mealBoard.toViewObject(),
            )
        }
    }
}
