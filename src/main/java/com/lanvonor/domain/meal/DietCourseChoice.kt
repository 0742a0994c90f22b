/*
 * Pairs a diet course with its weight-loss pace and estimated months to the goal weight.
 */
package com.lanvonor.domain.meal

data class DietCourseChoice(
    val weightLossPacePerMonth: Float,
    val weightLossPacePercentage: Float,
    val estimatedMonthToGoalWeight: Float,
    val dietCourse: DietCourse,
)
