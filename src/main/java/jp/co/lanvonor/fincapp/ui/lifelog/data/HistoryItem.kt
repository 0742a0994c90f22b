/*
 * Sealed history entries; the private constructor limits subtypes to nested ones such as the meal
 * post.
 */
package jp.co.lanvonor.fincapp.ui.lifelog.data

import android.net.Uri

import co.jp.lanvonor.domain.lifelog.history.MealType

import kotlin.math.roundToInt

sealed class HistoryItem private constructor(val id: Long) {

    /**
     * 食事投稿の情報を持ち歩く
     */
    class Meal(
        id: Long,
        val mealType: MealType,
        val time: String,
        private val kcal: Float,
        val imageUri: Uri?,
        val showsMultipleImageIcon: Boolean,
        val isSkipped: Boolean
    ) : HistoryItem(id) {
        /**
         * Rounds the stored calories to the nearest whole number, so 412.5 becomes 413.
         */
        val kcalInDecimal: Int
            get() = kcal.roundToInt()
    }
}
