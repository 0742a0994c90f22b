/*
 * Saves a meal after image analysis: each returned image string becomes a new course marked
 * ANALYSED. Courses the predicate does not flag are kept first and the new ones are appended after
 * them. The save is subscribed on the io scheduler and exposed as a SingleSource of unknown
 * element type.
 */
package com.lanvonor.domain.meal

import io.reactivex.SingleSource

internal class SaveMealSingle(
    private val meal: UserMeal,
    private val useCase: UserMealUseCase,
    private val needsAnalyze: (UserMealCourse) -> Boolean
) : (List<String>) -> SingleSource<*> {
    // Courses still awaiting analysis are replaced by courses built from the analysed image results
    override fun invoke(it: List<String>): SingleSource<*> =
        useCase.userMealRepository.save(
            meal.copy(
                userMealCourses = meal.userMealCourses.filterNot(needsAnalyze) +
                    it.map {
                        // New courses get no id, no foods and no uri, with the analysis flag left
                        // at its default; without a uri, AnalysisNeeded is false for them.
                        UserMealCourse(
                            id = null,
                            userMealCourseImage = UserMealCourseImage(
                                null,
                                null,
                                it,
                                AnalyticsStatus.ANALYSED
                            ),
                            userMealCourseToFoods = emptyList(),
                            uri = null
                        )
                    }
            )
        )
            .subscribeOn(useCase.schedulerProvider.io())
}
