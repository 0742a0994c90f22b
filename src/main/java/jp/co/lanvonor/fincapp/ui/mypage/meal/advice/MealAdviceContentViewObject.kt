/*
 * Pairs an advice id with the list of items shown for it.
 */
package jp.co.lanvonor.fincapp.ui.mypage.meal.advice

import java.io.Serializable

data class MealAdviceContentViewObject(
    val adviceId: Long,
    val items: List<MealAdviceContentItemViewObject>
) : Serializable
