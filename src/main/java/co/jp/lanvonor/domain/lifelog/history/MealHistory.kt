package co.jp.lanvonor.domain.lifelog.history

import android.net.Uri

/**
 * One recorded (or skipped) meal in the life-log history.
 */
data class MealHistory(
    val id: Id,
    val mealType: MealType,
    val kiloCalorie: Float,
    val measuredAt: String,
    val imageUrl: Uri?,
    val hasMultipleImages: Boolean,
    val skipped: Boolean
) {
    data class Id(val value: Long)
}
