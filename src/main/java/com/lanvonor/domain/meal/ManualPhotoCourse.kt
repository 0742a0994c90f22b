/*
 * Builds a new course from a photo uri and a list of image strings, marked as manually entered.
 */
package com.lanvonor.domain.meal

import android.net.Uri

import com.lanvonor.domain.meal.settings.IsImageAnalysisEnabled

internal class ManualPhotoCourse(
    private val uri: Uri
) : (List<String>) -> UserMealCourse {
    /**
     * The first string becomes the image, so an empty list throws NoSuchElementException; analysis
     * off and an image present keep AnalysisNeeded false for this course.
     */
    override fun invoke(it: List<String>): UserMealCourse =
        UserMealCourse(
            0L,
            IsImageAnalysisEnabled(false),
            UserMealCourseImage(
                null,
                null,
                it.first(),
                AnalyticsStatus.MANUAL
            ),
            emptyList(),
            uri
        )
}
