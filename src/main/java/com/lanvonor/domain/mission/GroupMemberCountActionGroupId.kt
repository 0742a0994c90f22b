package com.lanvonor.domain.mission

/** The group's total for an action counted over its members. */
data class GroupMemberCountActionGroupId(override val id: Long) : GroupMissionActionId()
