/*
 * Action type carrying only a uniqueKey string and nothing else.
 */
package com.lanvonor.domain.popup

data class TransitionMissionProgramDetail(
    val uniqueKey: String
) : ActionType()
