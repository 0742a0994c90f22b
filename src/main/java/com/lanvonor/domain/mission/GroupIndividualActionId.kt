package com.lanvonor.domain.mission

/** An action each member completes alone. */
data class GroupIndividualActionId(override val id: Long) : GroupMissionActionId()
