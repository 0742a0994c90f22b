/*
 * Decides a course needs analysis: analysis enabled, a photo uri set and no image yet.
 */
package com.lanvonor.domain.meal

internal object AnalysisNeeded : (UserMealCourse) -> Boolean {
    override fun invoke(
        it: UserMealCourse,
    ): Boolean =
        it.isFoodAnalysisEnabled.value && it.uri != null && it.userMealCourseImage == null
}
