/*
 * A message action command that keeps the "params" JSON object as-is, exposed as
 * requestJsonObject.
 */
package com.lanvonor.domain.common.model.chat

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class AmadeusIndirectMessageCommandDTO(
    @SerializedName("params")
    val requestJsonObject: JsonObject
) : MessageActionCommandDTO()
