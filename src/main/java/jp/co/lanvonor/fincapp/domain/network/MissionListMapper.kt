/*
 * Maps a list of network user missions to a UserMissionList by applying one shared MissionMapper
 * to each element, keeping the input order.
 */
package jp.co.lanvonor.fincapp.domain.network

import com.lanvonor.domain.common.model.FincUserMission

import io.reactivex.functions.Function

import jp.co.lanvonor.fincapp.domain.model.missions.UserMissionList

class MissionListMapper : Function<List<FincUserMission>, UserMissionList> {

    private val missionMapper = MissionMapper()

    override fun apply(t: List<FincUserMission>): UserMissionList {
        // An empty input gives an empty UserMissionList.
        val list = t.map { missionMapper.apply(it) }
        return UserMissionList(list)
    }
}
