/*
 * Pairs a group action with two integer progress records: one for the user and one for the group's
 * member count.
 */
package com.lanvonor.domain.mission

data class GroupMemberCountActionStatus(
    override val action: GroupAction,
    val userProgress: ActionProgress<GroupMemberCountActionId, Int>,
    val groupMemberCountProgress: ActionProgress<GroupMemberCountActionGroupId, Int>
) : GroupActionStatus()
