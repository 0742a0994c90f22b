package co.jp.lanvonor.domain.lifelog.history

import android.net.Uri

/**
 * One recorded (or skipped) meal in the life-log history.
 */
data class MealHistory(
    val id: Id,
    val mealType: MealType,
    @get:JvmName("getKcal") val kiloCalorie: Float,
    @get:JvmName("getTime") val measuredAt: String,
    @get:JvmName("getImageUri") val imageUrl: Uri?,
    val hasMultipleImages: Boolean,
    @get:JvmName("isSkipped") val skipped: Boolean
) {
    data class Id(val value: Long)
}
