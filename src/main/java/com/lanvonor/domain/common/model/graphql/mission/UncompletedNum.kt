/*
 * Holds one integer count that Gson reads from the JSON key nums.
 */
package com.lanvonor.domain.common.model.graphql.mission

import com.google.gson.annotations.SerializedName

data class UncompletedNum(
  @SerializedName("nums")
  val unCompleteNum: Int
)
