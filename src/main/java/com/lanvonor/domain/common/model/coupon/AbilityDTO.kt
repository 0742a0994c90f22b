/*
 * Gson reads an availability flag and an upgrade URL from snake_case JSON keys.
 */
package com.lanvonor.domain.common.model.coupon

import com.google.gson.annotations.SerializedName

data class AbilityDTO(

  @SerializedName("is_available")
  val isAvailable: Boolean,

  @SerializedName("upgrade_url")
  val upgradeUrl: String
)
