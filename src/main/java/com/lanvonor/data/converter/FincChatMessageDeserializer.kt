/*
 * Turns a chat message JSON object into the ChatMessageDTO subclass named by its "type" string. A
 * message with no "type", or with a value that MessageType.parse does not map to one of the seven
 * handled kinds, becomes UnknownMessageDTO instead of throwing. Each handled kind is passed to the
 * context with its concrete class, so field mapping stays with Gson.
 */
package com.lanvonor.data.converter

import com.lanvonor.domain.common.model.chat.ChatHTMLMessageDTO
import com.lanvonor.domain.common.model.chat.ChatImageMessageDTO
import com.lanvonor.domain.common.model.chat.ChatMessageDTO
import com.lanvonor.domain.common.model.chat.ChatNotificationMessageDTO
import com.lanvonor.domain.common.model.chat.ChatStampMessageDTO
import com.lanvonor.domain.common.model.chat.ChatTextMessageDTO
import com.lanvonor.domain.common.model.chat.ChatVerticalComponentMessageDTO
import com.lanvonor.domain.common.model.chat.ChatVideoMessageDTO
import com.lanvonor.domain.common.model.chat.MessageType
import com.lanvonor.domain.common.model.chat.UnknownMessageDTO
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class FincChatMessageDeserializer : JsonDeserializer<ChatMessageDTO> {

    companion object {
        private const val TYPE_KEY = "type"
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ChatMessageDTO {
        if (context == null || json == null) {
            throw IllegalArgumentException("context and json must not be null")
        }
        val asJsonObject = json.asJsonObject
        // This is to support the case where "type" property is not available in JSON object
        if (!asJsonObject.has(TYPE_KEY)) {
            return context.deserialize(json, UnknownMessageDTO::class.java)
        }
        // has only proves that the key exists; a "type" set to JSON null still reaches asString,
        // which throws for JsonNull.
        val messageName = asJsonObject.get(TYPE_KEY).asString
        val message = MessageType.parse(messageName)
        // Text, image, stamp, notification, HTML, vertical component and video each map to one DTO
        // class; a MessageType value with no branch here goes to UnknownMessageDTO.
        return when (message) {
            MessageType.TEXT ->
                context.deserialize(json, ChatTextMessageDTO::class.java)
            MessageType.IMAGE ->
                context.deserialize(json, ChatImageMessageDTO::class.java)
            MessageType.STAMP ->
                context.deserialize(json, ChatStampMessageDTO::class.java)
            MessageType.NOTIFICATION ->
                context.deserialize(json, ChatNotificationMessageDTO::class.java)
            MessageType.HTML ->
                context.deserialize(json, ChatHTMLMessageDTO::class.java)
            MessageType.VERTICAL_COMPONENT ->
                context.deserialize(json, ChatVerticalComponentMessageDTO::class.java)
            MessageType.VIDEO ->
                context.deserialize(json, ChatVideoMessageDTO::class.java)
            else -> context.deserialize(json, UnknownMessageDTO::class.java)
        }
    }
}
