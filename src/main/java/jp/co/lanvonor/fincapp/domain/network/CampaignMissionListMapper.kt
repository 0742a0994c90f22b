/*
 * RxJava mapping function that converts a list of user mission DTOs into a MissionList, keeping
 * their order.
 */
package jp.co.lanvonor.fincapp.domain.network

import com.lanvonor.domain.common.model.mission.UserMissionDTO
import io.reactivex.functions.Function
import jp.co.lanvonor.fincapp.domain.model.missions.MissionList

class CampaignMissionListMapper : Function<List<UserMissionDTO>, MissionList> {
    /**
     * One element mapper is created per list mapper and reused for every DTO in each call.
     */
    private val campaignMissionMapper = CampaignMissionMapper()

    override fun apply(userMissionDTOs: List<UserMissionDTO>): MissionList {
        return MissionList(userMissionDTOs.map { campaignMissionMapper.apply(it) })
    }
}
