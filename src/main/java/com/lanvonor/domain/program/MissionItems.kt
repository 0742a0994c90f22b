/*
 * Wraps a list of mission items, the item type nested in Mission.
 */
package com.lanvonor.domain.program

data class MissionItems(val missions: List<Mission.MissionItem>)
