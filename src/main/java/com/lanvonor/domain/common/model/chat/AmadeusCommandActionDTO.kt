/*
 * A task action that carries a command read from the "command" key, with its type passed to the
 * base.
 */
package com.lanvonor.domain.common.model.chat

import com.google.gson.annotations.SerializedName

class AmadeusCommandActionDTO(
    type: AmadeusActionType,
    @SerializedName("command")
    val command: AmadeusCommandDTO,
) : AmadeusTaskActionDTO(type)
