/*
 * Closed set of four clip areas; the tutorial mapping picks NoClip only for the analysis-result
 * step.
 */
package jp.co.lanvonor.fincapp.ui.tutorial.postUserMeal

sealed class TutorialPostUserMealClipArea {
    object NoClip : TutorialPostUserMealClipArea()
    object AddPhoto : TutorialPostUserMealClipArea()
    object Analysed : TutorialPostUserMealClipArea()
    object Record : TutorialPostUserMealClipArea()

}
