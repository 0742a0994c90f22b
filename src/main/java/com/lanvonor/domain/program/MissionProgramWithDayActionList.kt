/*
 * Pairs one mission program's summary fields with its list of day actions.
 */
package com.lanvonor.domain.program

import co.jp.lanvonor.domain.common.Image

data class MissionProgramWithDayActionList(
    val identifier: MissionProgram.Identifier,
    val title: String,
    val termDescription: String,
    val imageUrl: Image,
    val totalRewardMile: Int,
    val actions: List<Mission.Action>
)
