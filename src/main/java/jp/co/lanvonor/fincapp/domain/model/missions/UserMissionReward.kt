/*
 * Pairs a mission reward with its earned and notify flags, serializable.
 */
package jp.co.lanvonor.fincapp.domain.model.missions

import java.io.Serializable

data class UserMissionReward(
    val id: Int,
    val needsNotify: Boolean,
    val isEarned: Boolean,
    val missionReward: MissionReward
) : Serializable
