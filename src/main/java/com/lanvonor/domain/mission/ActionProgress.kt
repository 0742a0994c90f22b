/*
 * Holds one action's progress as a numerator and denominator of the same type, and starts as not
 * completed.
 */
package com.lanvonor.domain.mission

data class ActionProgress<T : MissionActionProgressIdInterface, R>(
    val id: T,
    val progressNumerator: R,
    val progressDenominator: R,
    val isCompleted: Boolean = false
)
