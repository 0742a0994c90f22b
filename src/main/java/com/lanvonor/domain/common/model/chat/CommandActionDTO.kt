/*
 * Message action subtype that wraps one command read from "command".
 */
package com.lanvonor.domain.common.model.chat

import com.google.gson.annotations.SerializedName

class CommandActionDTO(
        @SerializedName("command")
        val command: MessageActionCommandDTO
) : ChatMessageActionDTO()
