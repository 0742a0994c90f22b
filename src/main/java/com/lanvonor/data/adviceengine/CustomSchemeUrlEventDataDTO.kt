/*
 * Gson model of event data that carries a single URL string.
 */
package com.lanvonor.data.adviceengine

import com.google.gson.annotations.SerializedName

data class CustomSchemeUrlEventDataDTO(
  @SerializedName("url")
  val url: String
)
