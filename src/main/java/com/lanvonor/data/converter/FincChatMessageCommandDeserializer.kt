/*
 * Maps the "type" string of a message action command to its DTO class through CommandType.parse.
 * Group chat room messages, indirect Amadeus messages and capture shares each get a dedicated
 * subclass, and any other command is deserialized as the base MessageActionCommandDTO.
 */
package com.lanvonor.data.converter

import com.lanvonor.domain.common.model.chat.AmadeusIndirectMessageCommandDTO
import com.lanvonor.domain.common.model.chat.CommandType
import com.lanvonor.domain.common.model.chat.GroupChatRoomMessageCommandDTO
import com.lanvonor.domain.common.model.chat.MessageActionCommandDTO
import com.lanvonor.domain.common.model.chat.MessageCaptureShareCommandDTO
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class FincChatMessageCommandDeserializer : JsonDeserializer<MessageActionCommandDTO> {

    companion object {
        private const val TYPE_KEY = "type"
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): MessageActionCommandDTO {
        if (context == null || json == null) {
            throw IllegalArgumentException("context and json must not be null")
        }
        val asJsonObject = json.asJsonObject
        // There is no fallback for a missing "type" here: get returns null and asString throws,
        // unlike FincChatMessageDeserializer, which checks with has first.
        val commandName = asJsonObject.get(TYPE_KEY).asString
        val command = CommandType.parse(commandName)
        // asJsonObject and json are the same element, so the subclass branches and the base case
        // read identical data.
        return when (command) {
            CommandType.GROUP_CHAT_ROOM_MESSAGE ->
                context.deserialize(asJsonObject, GroupChatRoomMessageCommandDTO::class.java)
            CommandType.AMADEUS_INDIRECT_MESSAGE ->
                context.deserialize(asJsonObject, AmadeusIndirectMessageCommandDTO::class.java)
            CommandType.MESSAGE_CAPTURE_SHARE ->
                context.deserialize(asJsonObject, MessageCaptureShareCommandDTO::class.java)
            else -> context.deserialize(json, MessageActionCommandDTO::class.java)
        }
    }
}
