/*
 * Pairs a group action with one user's integer progress toward it.
 */
package com.lanvonor.domain.mission

data class GroupIndividualActionStatus(
    override val action: GroupAction,
    val userProgress: ActionProgress<GroupIndividualActionId, Int>
) : GroupActionStatus()
