/*
 * Action variant carrying a uniqueKey, like TransitionMissionProgramDetail does.
 */
package com.lanvonor.domain.popup

data class TransitionMissionProgramDetailAction(
    val uniqueKey: String
) : Action()
