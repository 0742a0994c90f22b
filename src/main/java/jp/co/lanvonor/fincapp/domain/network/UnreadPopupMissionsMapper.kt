/*
 * Builds the list of missions shown in unread-reward popups. For each mission, rewards that still
 * need notifying are split into three groups: ordinary rewards, limited coupons that were
 * assigned, and limited coupons that were not. Each non-empty group becomes its own UserMission
 * through MissionMapper, so one mission can appear up to three times with a different reward
 * subset each time.
 */
package jp.co.lanvonor.fincapp.domain.network

import com.lanvonor.domain.common.model.FincUserMission
import com.lanvonor.domain.common.model.FincUserMission.MissionReward
import com.lanvonor.domain.common.model.FincUserMission.UserMissionReward
import io.reactivex.functions.Function
import jp.co.lanvonor.fincapp.domain.model.missions.UserMission
import jp.co.lanvonor.fincapp.domain.model.missions.UserMissionList

class UnreadPopupMissionsMapper : Function<List<FincUserMission>, UserMissionList> {

    private val missionMapper = MissionMapper()

    override fun apply(userMissions: List<FincUserMission>): UserMissionList {

        val missionList = mutableListOf<UserMission>()

        userMissions.forEach { mission ->
            val unreadGet = mission.userRewards.filter { userReward ->
                userReward.missionReward.isLimitedCoupon().not() && userReward.needsNotify
            }
            // isAssigned is checked against true and false explicitly. A limited coupon with no
            // userLimitedCouponDetail, or a null isAssigned, matches neither group and is left
            // out.
            val limitedCouponGet = mission.userRewards.filter { userReward ->
                userReward.missionReward.isLimitedCoupon() && userReward.userLimitedCouponDetail?.isAssigned == true
                        && userReward.needsNotify
            }
            val limitedCouponFail = mission.userRewards.filter { userReward ->
                userReward.missionReward.isLimitedCoupon() && userReward.userLimitedCouponDetail?.isAssigned == false
                        && userReward.needsNotify
            }

            // Groups are added in a fixed order: ordinary, assigned coupon, then unassigned
            // coupon. For example, a mission with one of each gives three entries in that order.
            if (unreadGet.isNotEmpty()) {
                missionList.add(mission.createFincUserMission(unreadGet))
            }
            if (limitedCouponGet.isNotEmpty()) {
                missionList.add(mission.createFincUserMission(limitedCouponGet))
            }
            if (limitedCouponFail.isNotEmpty()) {
                missionList.add(mission.createFincUserMission(limitedCouponFail))
            }
        }

        return UserMissionList(missionList)
    }

    private fun MissionReward.isLimitedCoupon() =
            rewardItemType == MissionReward.RewardItemType.LIMITED_COUPON

    private fun FincUserMission.createFincUserMission(filteredUserRewards: List<UserMissionReward>):
            UserMission {
                return missionMapper.convertToUserMission(this, filteredUserRewards)
            }
}
