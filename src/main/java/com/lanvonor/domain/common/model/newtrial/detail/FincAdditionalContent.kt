/*
 * Holds the list of components that Gson reads from the JSON "components" key.
 */
package com.lanvonor.domain.common.model.newtrial.detail

import com.lanvonor.domain.common.model.newtrial.FincTryComponent
import com.google.gson.annotations.SerializedName

data class FincAdditionalContent(
  @SerializedName("components")
  val components: List<FincTryComponent>,
)
