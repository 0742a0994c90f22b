/*
 * Holds one meal record (type, eating time with offset, date, note and courses) and derives values
 * from its courses: a combined timestamp, a photo limit check, nutrient and calorie totals and a
 * thumbnail URL. suggestMealTime reads EXIF timestamps from the course URIs through
 * getExifDateTaken, but only for meals not yet recorded, which isRecorded treats as id of zero or
 * less. The companion create functions build such unrecorded meals with id -1, default hours per
 * type and, in the second form, a type inferred from the time of day.
 */
package com.lanvonor.domain.meal

import android.content.Context
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import java.io.InputStream
import java.io.Serializable
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.OffsetTime
import java.time.ZoneId
import java.util.Locale
import timber.log.Timber

/**
 * changeFood is the only var and, as a constructor property, takes part in equals and hashCode;
 * measuredAt and canAddPhotos are fixed when the instance is built.
 */
data class UserMeal(
    val id: Long,
    val mealType: Type,
    /**
     * タイムゾーンが必要
     */
    val eatTime: OffsetTime,
    val eatDate: LocalDate,
    val note: String,
    val userMealCourses: List<UserMealCourse>,
    val skipped: Boolean,
    var changeFood: Pair<Number, UserMealCourseToFood>? = null,
    val recommendedCaloricIntake: RecommendedCaloricIntake = RecommendedCaloricIntake.UnKnown
) : Serializable {
    /**
     * Joins eatDate with eatTime's clock time and keeps eatTime's offset, so 12:30+09:00 gives
     * that date at 12:30+09:00.
     */
    val measuredAt = OffsetDateTime.of(eatDate, eatTime.toLocalTime(), eatTime.offset)

    enum class Type(val value: String, val valueInt: Int) {
        BREAKFAST("breakfast", 1),
        LUNCH("lunch", 2),
        DINNER("dinner", 3),
        SNACK("snack", 4),
        UNKNOWN("", 0);

        companion object {
            @JvmStatic
            fun parse(value: String): Type = values().find { it.value == value } ?: UNKNOWN
            @JvmStatic
            fun parse(value: Int): Type = values().find { it.valueInt == value } ?: UNKNOWN
        }
    }

    /**
     * Counts courses that have an image, so with 15 such courses this is false.
     */
    val canAddPhotos: Boolean = userMealCourses.count { it.hasImageItem } < PHOTO_MAX_COUNT

    val hasIllegalAmountFood: Boolean
        get() = userMealCourses.any { it.hasIllegalAmountFood }

    /**
     * skipped is not considered, so a skipped meal with no note and no courses has nothing to
     * post.
     */
    fun hasDataToPost(): Boolean {
        return note.isNotEmpty() || userMealCourses.isNotEmpty()
    }

    /**
     * Multiplies each food's amount by the sum of its nutrients of the given class, so amount 2
     * with matching nutrients 10 and 5 adds 30.
     */
    fun <T : Nutrient> totalNutrient(type: Class<T>): Double {
        return userMealCourses.sumOf { course ->
            course.userMealCourseToFoods.sumOf { mealCourseToFood ->
                mealCourseToFood.amount * mealCourseToFood.food.nutrient.filter {
                    type.isInstance(it)
                }.map { type.cast(it)!! }.sumOf { it.amount.toDouble() }
            }
        }
    }

    /**
     * Adds each food item's getNutrientAmount for Nutrient.Calorie across all courses.
     */
    fun totalCalorie(): Double {
        return userMealCourses.sumOf { meal ->
            meal.userMealCourseToFoods.sumOf { item ->
                item.getNutrientAmount(Nutrient.Calorie::class.java).toDouble()
            }
        }
    }

    /**
     * Takes the first course that has a userMealCourseImage and returns null if there is none.
     */
    fun thumImageUrl(): String? {
        return userMealCourses.mapNotNull { it.userMealCourseImage }.firstOrNull()?.image?.originalUrl
    }

    /**
     * 画像のメタデータから食事時間を割り出す
     * (safe) ->null or Time
     */
    fun suggestMealTime(context: Context): OffsetTime? {
        val recorded = isRecorded()
        val exifTimes = userMealCourses
            .flatMap {
                val uri = it.uri
                if (uri == null) {
                    emptyList()
                } else {
                    val exifTaken = getExifDateTaken(context, uri)
                    if (exifTaken == null) emptyList<OffsetTime>() else listOf(exifTaken)
                }
            }
        // Recorded meals get no suggestion, even though their EXIF times were read above.
        if (recorded) {
            return null
        } else {
            // Sorts later times first, so for 08:10 and 12:40 the result is 12:40.
            return exifTimes
                .sortedWith { t1, t2 ->
                    when {
                        t1.isAfter(t2) -> -1
                        t1.isEqual(t2) -> 0
                        else -> 1
                    }
                }
                .firstOrNull()
        }
    }

    /**
     * ExifからTimeを割り出す
     * Exifがない場合はnull
     */
    private fun getExifDateTaken(context: Context, uri: Uri): OffsetTime? {
        // The inner catch covers opening the stream, and this outer one turns EXIF read or parse
        // failures into null.
        return try {
            val inputStream: InputStream? = try {
                context.contentResolver.openInputStream(uri)
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
            if (inputStream != null) {
                // use closes the stream, and the returns inside it leave getExifDateTaken
                // directly.
                inputStream.use { stream ->
                    val exif = ExifInterface(stream)
                    val dateTakenString = exif.getAttribute(ExifInterface.TAG_DATETIME)
                    return if (dateTakenString == null || dateTakenString.isEmpty()) {
                        null
                    } else {
                        // The EXIF text is parsed in the default zone, and only its time of day
                        // and offset are kept.
                        val formatter = SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.getDefault())
                        // 日付文字列をDate型に変換
                        val date = formatter.parse(dateTakenString) ?: return null
                        OffsetTime.ofInstant(Instant.ofEpochMilli(date.time), ZoneId.systemDefault())
                    }
                }
            } else {
                null
            }
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    /**
     * create uses -1, so new meals count as unrecorded.
     */
    fun isRecorded(): Boolean {
        return id > 0
    }

    enum class ErrorType {
        /**
         * 朝/昼/夜の推定に失敗
         */
        ERROR_FAILED_ANALYZE,

        /**
         * 朝/昼/夜の登録/推定取得に失敗
         */
        ERROR_FAILED_IMAGE_UPLOAD_OR_FETCH_ANALYZE,

        /**
         * 食品数量0の状態での記録をしようとして失敗
         */
        ERROR_FAILED_RECORD_ILLEGAL_AMOUNT,
    }

    companion object {
        /**
         * Only the date of dateTime is used, and eatTime comes from the current clock, with
         * minutes set to 0 for breakfast, lunch and dinner.
         */
        fun create(dateTime: OffsetDateTime, mealType: Type): UserMeal {
            val hour = when (mealType) {
                Type.BREAKFAST -> 7
                Type.LUNCH -> 12
                Type.DINNER -> 19
                else -> null
            }
            return UserMeal(
                id = -1L,
                mealType = mealType,
                eatTime = hour?.let { OffsetTime.now().withHour(it) }?.withMinute(0)
                    ?: OffsetTime.now(),
                note = "",
                eatDate = dateTime.toLocalDate(),
                userMealCourses = emptyList(),
                skipped = false
            )
        }

        fun create(
            date: LocalDate = LocalDate.now(),
            offsetTime: OffsetTime = OffsetTime.now(),
            mealType: Type = Type.UNKNOWN
        ): UserMeal {
            val hour = when (mealType) {
                Type.BREAKFAST -> 7
                Type.LUNCH -> 12
                Type.DINNER -> 19
                Type.SNACK -> 15
                else -> null
            }
            return UserMeal(
                id = -1L,
                mealType = if (mealType == Type.UNKNOWN) {
                    when {
                        offsetTime.isBefore(OFFSET_TIME_DINNER_LIMIT) -> {
                            Type.DINNER
                        }

                        offsetTime.isBefore(OFFSET_TIME_BREAKFAST_LIMIT) -> {
                            Type.BREAKFAST
                        }

                        offsetTime.isBefore(OFFSET_TIME_LUNCH_LIMIT) -> {
                            Type.LUNCH
                        }

                        else -> {
                            Type.DINNER
                        }
                    }
                } else {
                    mealType
                },
                eatTime = hour?.let { OffsetTime.now().withHour(it) }?.withMinute(0)
                    ?: OffsetTime.now(),
                note = "",
                eatDate = date,
                userMealCourses = emptyList(),
                skipped = false
            )
        }

        /**
         * This is the number of image courses that canAddPhotos allows.
         */
        private const val PHOTO_MAX_COUNT = 15

        /**
         * 朝の起動時間の閾値
         */
        private val OFFSET_TIME_BREAKFAST_LIMIT = OffsetTime.of(
            LocalTime.of(11, 0),
            OffsetTime.now().offset
        )

        /**
         * 昼の活動時間の閾値
         */
        private val OFFSET_TIME_LUNCH_LIMIT = OffsetTime.of(
            LocalTime.of(16, 0),
            OffsetTime.now().offset
        )

        /**
         * 夜の活動時間の閾値
         */
        private val OFFSET_TIME_DINNER_LIMIT = OffsetTime.of(
            LocalTime.of(2, 0),
            OffsetTime.now().offset
        )
    }
}
