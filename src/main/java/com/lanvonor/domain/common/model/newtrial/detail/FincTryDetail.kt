/*
 * Pairs one try content record with its component list, read by Gson from the "try_content" and
 * "components" keys.
 */
package com.lanvonor.domain.common.model.newtrial.detail

import com.lanvonor.domain.common.model.newtrial.FincTryComponent
import com.google.gson.annotations.SerializedName

data class FincTryDetail(
  @SerializedName("try_content")
  val fincTryContent: FincTryContent,
  @SerializedName("components")
  val components: List<FincTryComponent>,
)
