/*
 * Gson deserializer that turns a quoted chat message into its concrete DTO by reading its type
 * string.
 */
package com.lanvonor.data.converter

import com.lanvonor.domain.common.model.chat.QuotedMessageDTO
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Chooses the quoted message kind from "type" ("text", "image", "stamp"); other types, or a
 * payload without one, give QuotedUnknownMessageDTO.
 */
class QuotedMessageDeserializer : JsonDeserializer<QuotedMessageDTO> {
    /**
     * Both arguments are required because each known kind is read back through context.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): QuotedMessageDTO {
        if (context == null || json == null) throw IllegalArgumentException("context and json must not be null")
        // Throws IllegalStateException when the element is an array or primitive rather than an
        // object.
        val jsonObject = json.asJsonObject
        // A missing, null or object-valued type takes the else branch. That branch builds a new
        // empty QuotedUnknownMessageDTO on each call and reads none of the payload's fields.
        return when (jsonObject["type"]?.takeIf { it.isJsonPrimitive }?.asString) {
            "text" -> context.deserialize<QuotedMessageDTO.QuotedTextMessageDTO>(jsonObject, QuotedMessageDTO.QuotedTextMessageDTO::class.java)
            "image" -> context.deserialize<QuotedMessageDTO.QuotedImageMessageDTO>(jsonObject, QuotedMessageDTO.QuotedImageMessageDTO::class.java)
            "stamp" -> context.deserialize<QuotedMessageDTO.QuotedStampMessageDTO>(jsonObject, QuotedMessageDTO.QuotedStampMessageDTO::class.java)
            else -> QuotedMessageDTO.QuotedUnknownMessageDTO()
        }
    }
}
