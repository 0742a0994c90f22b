/*
 * Holds the fields for one mission program entry, reusing MissionProgram's identifier, join
 * condition, term status and tag types.
 */
package com.lanvonor.domain.program

import co.jp.lanvonor.domain.common.Image

data class ProgramSummary(
    val id: MissionProgram.Identifier,
    val title: String,
    val reward: Reward,
    val joinCondition: MissionProgram.JoinCondition,
    val isJoined: Boolean,
    val termStatus: MissionProgram.TermStatus,
    val isJoinable: Boolean,
    val tags: List<MissionProgram.Tag>,
    val termDescription: String,
    val thumbnailImage: Image
) {
    /**
     * A reward is either a FincMile Int value or the Undefined object.
     */
    sealed class Reward {
        data class FincMile(
            val value: Int
        ) : Reward()

        object Undefined : Reward()
    }
}
