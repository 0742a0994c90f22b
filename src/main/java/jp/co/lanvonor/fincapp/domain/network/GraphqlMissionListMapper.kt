/*
 * Returns the raw list of user missions held in a query response's data, with no further
 * conversion.
 */
package jp.co.lanvonor.fincapp.domain.network

import com.lanvonor.domain.common.model.FincUserMission
import com.lanvonor.domain.common.model.graphql.GraphqlBaseResponse
import com.lanvonor.domain.common.model.graphql.mission.UserMissionList
import io.reactivex.functions.Function

class GraphqlMissionListMapper : Function<GraphqlBaseResponse<*>, List<FincUserMission>> {

    override fun apply(response: GraphqlBaseResponse<*>): List<FincUserMission> {
        // Throws if the data is not the user-mission-list type.
        return (response.data as UserMissionList).userMissionList
    }
}
