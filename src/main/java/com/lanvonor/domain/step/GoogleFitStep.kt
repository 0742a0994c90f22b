/*
 * Holds a list of step counts, each with its start time.
 */
package com.lanvonor.domain.step

data class GoogleFitStep(
    val steps: List<Step>,
) {
    data class Step(
        val step: Int,
        val startTime: Long
    )
}
