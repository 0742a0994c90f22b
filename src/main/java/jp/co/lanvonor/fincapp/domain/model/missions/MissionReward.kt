/*
 * Immutable record of one mission reward: text, icon, condition type, optional button, completion
 * count and progress numerator.
 */
package jp.co.lanvonor.fincapp.domain.model.missions

import co.jp.lanvonor.domain.common.FincImage

import com.lanvonor.domain.common.model.FincUserMission

import java.io.Serializable

/**
 * rewardItemType is private, so outside code cannot read it, yet it still counts in the generated
 * equals, hashCode and toString.
 */
data class MissionReward(
        val title: String,
        val description: String,
        val iconImage: FincImage,
        val rewardConditionType: FincUserMission.RewardConditionType?,
        private val rewardItemType: FincUserMission.MissionReward.RewardItemType?,
        val buttonTitle: String?,
        val buttonLink: String?,
        val completeNum: Int?,
        val progressNumerator: Int
) : Serializable
