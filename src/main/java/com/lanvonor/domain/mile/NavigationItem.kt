/*
 * Pairs a target uri with the action it triggers and an optional badge count, where null means no
 * badge.
 */
package com.lanvonor.domain.mile

data class NavigationItem(
    val uri: String,
    val action: Action,
    val badge: Int?
) {
    sealed interface Action {
        data object OpenMileageActivities : Action
        data object OpenStepsGacha : Action
    }
}
