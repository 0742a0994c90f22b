/*
 * Pairs a group with its join status and whether it is invitable.
 */
package com.lanvonor.domain.grouper

data class GrouperGroupStatus(
    val joinedStatus: JoinStatus,
    val isInvitable: Boolean,
    val grouperGroup: GrouperGroup
)
