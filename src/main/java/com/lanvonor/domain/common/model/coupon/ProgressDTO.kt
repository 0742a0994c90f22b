/*
 * Wraps a single Int that Gson reads from the used_count JSON key.
 */
package com.lanvonor.domain.common.model.coupon

import com.google.gson.annotations.SerializedName

data class ProgressDTO(

  @SerializedName("used_count")
  val usedCount: Int
)
