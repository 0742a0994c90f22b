/*
 * Carries the mission list that Gson reads from the JSON key missionPopupsUnreads and exposes it
 * through the UserMissionList interface.
 */
package com.lanvonor.domain.common.model.graphql.mission

import com.lanvonor.domain.common.model.FincUserMission
import com.google.gson.annotations.SerializedName

class MissionPopupsUnread(
  @SerializedName("missionPopupsUnreads")
  val missionPopupsUnread: List<FincUserMission>
) : UserMissionList {

  /**
   * Returns the parsed list as is.
   */
  override fun getUserMissionList(): List<FincUserMission> = missionPopupsUnread

}
