/*
 * Wraps the nullable UncompletedNum that Gson reads from the key missionUncompletedNums.
 */
package com.lanvonor.domain.common.model.graphql.mission

import com.google.gson.annotations.SerializedName

data class MissionUncompletedNums(
  @SerializedName("missionUncompletedNums")
  val missionUncompletedNums: UncompletedNum?
)
