/*
 * Maps the current meal-photo-analysis tutorial step to the view object for the post-meal screen,
 * always keeping the receiver meal unchanged. Only the photo step scrolls to the top and clips the
 * add-photo area. Every later step scrolls to the analysed image and varies only in its clip area.
 */
@file:JvmName("PostUserMealViewObjectKt")

package jp.co.lanvonor.fincapp.ui.tutorial.postUserMeal

import com.lanvonor.domain.meal.UserMeal
import com.lanvonor.domain.tutorial.TutorialScreen

fun UserMeal.toPostUserMealViewObject(tutorialScreen: TutorialScreen.MealPhotoAnalysis): PostUserMealViewObject {
    // The when is used as an expression with no else branch, so any new MealPhotoAnalysis subtype
    // must get its own branch here before this compiles.
    return when (tutorialScreen) {
        is TutorialScreen.MealPhotoAnalysis.NavigateToPhoto -> {
            PostUserMealViewObject(
                userMeal = this,
                scrollTo = ScrollTo.Top,
                clipArea = TutorialPostUserMealClipArea.AddPhoto
            )
        }
        is TutorialScreen.MealPhotoAnalysis.AnalyzeResult -> {
            // No clip: the view model shows the whole screen for the analysis result.
            PostUserMealViewObject(
                userMeal = this,
                scrollTo = ScrollTo.AnalysedImage,
                clipArea = TutorialPostUserMealClipArea.NoClip
            )
        }
        is TutorialScreen.MealPhotoAnalysis.NavigateToRecord -> {
            // Same scroll target as the analysis steps; only the clip area differs.
            PostUserMealViewObject(
                userMeal = this,
                scrollTo = ScrollTo.AnalysedImage,
                clipArea = TutorialPostUserMealClipArea.Record
            )
        }
        is TutorialScreen.MealPhotoAnalysis.NavigateToAnalysis -> {
            PostUserMealViewObject(
                userMeal = this,
                scrollTo = ScrollTo.AnalysedImage,
                clipArea = TutorialPostUserMealClipArea.Analysed
            )
        }
    }
}
