/*
 * Wraps a UserMissionReward for a reward row and works out its button label. An earned reward
 * shows a fixed string. An unearned reward shows progress when its condition is COMPLETE_NUM and a
 * fixed not-earned string otherwise.
 */
package jp.co.lanvonor.fincapp.ui.mission.missiondetailedsheet

import android.content.Context

import com.lanvonor.domain.common.model.FincUserMission

import jp.co.lanvonor.fincapp.domain.model.missions.UserMissionReward
import jp.co.fincapp.R

class MissionRewardViewModel(val reward: UserMissionReward) : MissionItemViewModel() {
    fun getButtonText(context: Context): String {
        return if (reward.isEarned) {
            context.getString(R.string.reward_earned)
        } else {
            getNotEarnedButtonText(context)
        }
    }

    private fun getNotEarnedButtonText(context: Context): String {
        return when (reward.missionReward.rewardConditionType) {
            // Progress is shown as the numerator over the target; for example, 3 and 5 give "3 /
            // 5".
            FincUserMission.RewardConditionType.COMPLETE_NUM -> {
                (reward.missionReward.progressNumerator.toString() + " / " +
                        reward.missionReward.completeNum.toString())
            }
            else -> {
                context.getString(R.string.reward_not_earned)
            }
        }
    }
}
