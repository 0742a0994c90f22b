/*
 * Picks the concrete ContentDTO subclass for one piece of vertical component content from its type
 * member and has the Gson context build it from the whole object. The object is not unwrapped, so
 * each subclass sees the type member alongside its own fields.
 */
package com.lanvonor.data.converter

import com.lanvonor.domain.common.model.chat.VerticalComponentDTO
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class FincVerticalComponentContentDeserializer : JsonDeserializer<VerticalComponentDTO.ContentDTO> {
    companion object {
        private const val TYPE_KEY = "type"
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): VerticalComponentDTO.ContentDTO {
        if (context == null || json == null) throw IllegalArgumentException("context and json must not be null")

        val jsonObject = json.asJsonObject
        // A content object without a type member makes get return null and fails here.
        val jsonType = jsonObject[TYPE_KEY].asString
        val type = VerticalComponentDTO.ContentType.parse(jsonType)
        return when(type) {
            // Asking for a concrete subclass instead of ContentDTO keeps Gson from handing the
            // same element back to this deserializer, as long as it is registered for ContentDTO
            // alone and not for its hierarchy.
            VerticalComponentDTO.ContentType.IMAGES -> context.deserialize<VerticalComponentDTO.ImagesContentDTO>(json,
                VerticalComponentDTO.ImagesContentDTO::class.java)
            VerticalComponentDTO.ContentType.TEXT -> context.deserialize<VerticalComponentDTO.TextContentDTO>(json,
                VerticalComponentDTO.TextContentDTO::class.java)
            VerticalComponentDTO.ContentType.STAMP -> context.deserialize<VerticalComponentDTO.StampContentDTO>(json,
                VerticalComponentDTO.StampContentDTO::class.java)
            VerticalComponentDTO.ContentType.HTML -> context.deserialize<VerticalComponentDTO.HTMLContentDTO>(json,
                VerticalComponentDTO.HTMLContentDTO::class.java)
            VerticalComponentDTO.ContentType.QUOTE -> context.deserialize<VerticalComponentDTO.QuoteContentDTO>(json,
                VerticalComponentDTO.QuoteContentDTO::class.java)
            VerticalComponentDTO.ContentType.SEPARATOR -> context.deserialize<VerticalComponentDTO.SeparatorContentDTO>(json,
                VerticalComponentDTO.SeparatorContentDTO::class.java)
            VerticalComponentDTO.ContentType.VIDEO -> context.deserialize<VerticalComponentDTO.VideoContentDTO>(json,
                VerticalComponentDTO.VideoContentDTO::class.java)
            else -> context.deserialize<VerticalComponentDTO.UnknownContentDTO>(json,
                VerticalComponentDTO.UnknownContentDTO::class.java)
        }
    }
}
