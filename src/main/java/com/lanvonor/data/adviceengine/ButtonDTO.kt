/*
 * Gson model of a button, holding its title and the event it fires.
 */
package com.lanvonor.data.adviceengine

import com.google.gson.annotations.SerializedName

data class ButtonDTO(
  @SerializedName("title")
  val title: String,
  @SerializedName("event")
  val eventDTO: EventDTO
)
