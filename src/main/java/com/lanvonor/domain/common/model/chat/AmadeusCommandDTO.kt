/*
 * Sealed base for task commands, keeping the raw "params" JSON object as body.
 */
package com.lanvonor.domain.common.model.chat

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

sealed class AmadeusCommandDTO(
    @SerializedName("params")
    val body: JsonObject,
)
