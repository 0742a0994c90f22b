package com.lanvonor.domain.meal

import android.net.Uri
import android.os.Parcelable

import com.lanvonor.domain.meal.settings.IsImageAnalysisEnabled

import kotlinx.parcelize.Parcelize

import java.io.Serializable

/**
 * One photo or food group of a meal. A course picked from the gallery carries its local uri
 * until the photo is uploaded.
 */
@Parcelize
data class UserMealCourse(
    val id: Long?,
    val isFoodAnalysisEnabled: IsImageAnalysisEnabled = IsImageAnalysisEnabled.default,
    val userMealCourseImage: UserMealCourseImage?,
    val userMealCourseToFoods: List<UserMealCourseToFood>,
    @Transient val uri: Uri? = null,
    /** The photo has been sent, whatever came of it; it is not sent again. */
    val isUploaded: Boolean = false
) : Parcelable, Serializable {

    val hasImageItem: Boolean get() = userMealCourseImage != null || uri != null

    val hasIllegalAmountFood: Boolean get() = userMealCourseToFoods.any { it.hasIllegalAmount }

    /** The photo still has to be analysed after upload. */
    val needsAnalyze: Boolean get() = AnalysisNeeded(this)

    /** The course's photo went through image analysis. */
    val checkAnalyze: Boolean get() = userMealCourseImage?.analyticsStatus == AnalyticsStatus.ANALYSED

    /** Analysis ran and recognised at least one food. */
    val isAnalyticsSucceeded: Boolean get() = checkAnalyze && userMealCourseToFoods.isNotEmpty()
}
