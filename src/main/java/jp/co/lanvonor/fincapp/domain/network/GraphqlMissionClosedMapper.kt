/*
 * Extracts the closed user missions from a query response and converts them into a
 * UserMissionList.
 */
package jp.co.lanvonor.fincapp.domain.network

import com.lanvonor.domain.common.model.graphql.GraphqlBaseResponse
import com.lanvonor.domain.common.model.graphql.mission.MissionClosedUserMissions
import io.reactivex.functions.Function
import jp.co.lanvonor.fincapp.domain.model.missions.UserMissionList

class GraphqlMissionClosedMapper : Function<GraphqlBaseResponse<*>, UserMissionList> {
    override fun apply(graphqlBaseResponse: GraphqlBaseResponse<*>): UserMissionList {
        // Throws if the data is not the closed-missions type.
        return MissionListMapper().apply((graphqlBaseResponse.data as MissionClosedUserMissions).userMissionList)
    }
}
