/*
 * Pulls a single mission out of a query response and throws a dedicated exception when the
 * response holds no mission.
 */
package jp.co.lanvonor.fincapp.domain.network

import com.lanvonor.domain.common.model.FincUserMission
import com.lanvonor.domain.common.model.graphql.GraphqlBaseResponse
import com.lanvonor.domain.common.model.graphql.mission.GraphqlUserMission
import io.reactivex.functions.Function

class GraphqlMissionMapper : Function<GraphqlBaseResponse<*>, FincUserMission> {
    /**
     * Thrown by apply when both mission fields are null.
     */
    class MissionNotFoundException : Exception()

    @Throws(MissionNotFoundException::class)
    override fun apply(graphqlBaseResponse: GraphqlBaseResponse<*>): FincUserMission {
        /**
         * The mission item wins over the user mission item when both are set, and the user mission
         * item is used only when the first one is null.
         */
        return when {
            (graphqlBaseResponse.data as GraphqlUserMission).missionItem != null -> (graphqlBaseResponse.data as GraphqlUserMission).missionItem!!
            (graphqlBaseResponse.data as GraphqlUserMission).userMissionItem != null -> (graphqlBaseResponse.data as GraphqlUserMission).userMissionItem!!
            else -> throw MissionNotFoundException()
        }
    }
}
