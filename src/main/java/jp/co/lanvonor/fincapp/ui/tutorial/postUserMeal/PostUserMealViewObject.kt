/*
 * Pairs a user meal with a scroll target and a clip area for display.
 */
package jp.co.lanvonor.fincapp.ui.tutorial.postUserMeal

import com.lanvonor.domain.meal.UserMeal

data class PostUserMealViewObject(
    val userMeal: UserMeal,
    val scrollTo: ScrollTo,
    val clipArea: TutorialPostUserMealClipArea
)
