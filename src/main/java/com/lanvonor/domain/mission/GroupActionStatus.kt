/*
 * Sealed base for group action statuses, so every subtype must expose its action.
 */
package com.lanvonor.domain.mission

sealed class GroupActionStatus : MissionActionStatusInterface {
    abstract val action: GroupAction
}
