/*
 * Sealed root of the task action variants, where the shared "type" field is read.
 */
package com.lanvonor.domain.common.model.chat

import com.google.gson.annotations.SerializedName

sealed class AmadeusTaskActionDTO(
    @SerializedName("type")
    val type: AmadeusActionType,
)
