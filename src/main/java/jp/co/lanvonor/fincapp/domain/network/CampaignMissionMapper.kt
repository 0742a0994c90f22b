/*
 * Converts one mission DTO into a Mission, turning its banner image and the icon of each reward
 * into images through a shared image mapper.
 */
package jp.co.lanvonor.fincapp.domain.network

import com.lanvonor.domain.common.model.mission.UserMissionDTO
import io.reactivex.functions.Function
import jp.co.lanvonor.fincapp.domain.model.missions.Mission

class CampaignMissionMapper : Function<UserMissionDTO, Mission> {
    private val graphQLMapper = ImageAggregateImageMapper()

    override fun apply(userMissionDTO: UserMissionDTO): Mission {
        // A null signature becomes an empty string, and reward icons keep the order of the
        // rewards.
        return Mission(userMissionDTO.id,
                userMissionDTO.title, userMissionDTO.signature ?: "", userMissionDTO.endAt,
                graphQLMapper.apply(userMissionDTO.bannerImage),
                userMissionDTO.rewards.map { graphQLMapper.apply(it.iconImage) })
    }
}
