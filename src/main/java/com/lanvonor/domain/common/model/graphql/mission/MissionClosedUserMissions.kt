/*
 * Carries the mission list under the JSON key missionClosedUserMissions and exposes it through
 * UserMissionList.
 */
package com.lanvonor.domain.common.model.graphql.mission

import com.lanvonor.domain.common.model.FincUserMission
import com.google.gson.annotations.SerializedName

class MissionClosedUserMissions(
  @SerializedName("missionClosedUserMissions")
  val missionClosedUserMissionList: List<FincUserMission>
) : UserMissionList {

  /**
   * Returns the parsed list as is, so code written against UserMissionList can read it.
   */
  override fun getUserMissionList(): List<FincUserMission> = missionClosedUserMissionList

}
