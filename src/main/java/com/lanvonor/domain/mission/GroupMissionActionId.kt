/*
 * Sealed root for group mission action ids, used as MissionActionProgressIdInterface values.
 */
package com.lanvonor.domain.mission

sealed class GroupMissionActionId : MissionActionProgressIdInterface
