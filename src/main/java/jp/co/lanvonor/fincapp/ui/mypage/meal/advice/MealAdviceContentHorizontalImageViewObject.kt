/*
 * Serializable item of the horizontal image strip: an image, a title and the action a tap
 * triggers.
 */
package jp.co.lanvonor.fincapp.ui.mypage.meal.advice

import java.io.Serializable

data class MealAdviceContentHorizontalImageViewObject(
    val imageUrl: String,
    val title: String,
    val actionType: MealAdviceHorizontalImageActionTypeViewObject,
) : Serializable {
    /**
     * Joins the three fields, using the action type's toString.
     */
    val itemId: String = "$imageUrl$title$actionType"
}
