/*
 * Splits the response of an open-missions query into a pair: the campaign missions as a
 * MissionList first, and the user missions as a UserMissionList second. Each side goes through its
 * own list mapper.
 */
package jp.co.lanvonor.fincapp.domain.network

import android.util.Pair
import com.lanvonor.domain.common.model.graphql.GraphqlBaseResponse
import com.lanvonor.domain.common.model.graphql.mission.MissionOpenedUserMissions
import io.reactivex.functions.Function
import jp.co.lanvonor.fincapp.domain.model.missions.MissionList
import jp.co.lanvonor.fincapp.domain.model.missions.UserMissionList

class GraphqlMissionAllMapper : Function<GraphqlBaseResponse<*>, Pair<MissionList, UserMissionList>> {

    override fun apply(graphqlBaseResponse: GraphqlBaseResponse<*>): Pair<MissionList, UserMissionList> {
        // New mappers are built on every call, so no state carries over between responses.
        val userMissionListMapper = MissionListMapper()
        val campaignMissionListMapper = CampaignMissionListMapper()
        // The data is cast to the open-missions type, and the cast throws for any other type; a
        // null list on either side becomes an empty list.
        return Pair(
                (graphqlBaseResponse.data as MissionOpenedUserMissions).campaignMissions?.let { campaignMissionListMapper.apply(it) } ?: MissionList(emptyList()),
                (graphqlBaseResponse.data as MissionOpenedUserMissions).missionList?.let { userMissionListMapper.apply(it) } ?: UserMissionList(emptyList())
        )
    }
}
