package com.lanvonor.domain.mission

/** A member's part in an action counted over the group's members. */
data class GroupMemberCountActionId(override val id: Long) : GroupMissionActionId()
