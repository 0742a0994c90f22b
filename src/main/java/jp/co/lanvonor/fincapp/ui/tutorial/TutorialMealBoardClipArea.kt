/*
 * Closed set of two clip areas, chosen per record meal tutorial screen.
 */
package jp.co.lanvonor.fincapp.ui.tutorial

sealed class TutorialMealBoardClipArea {
    object BreakFast : TutorialMealBoardClipArea()
    object Calorie : TutorialMealBoardClipArea()
}
