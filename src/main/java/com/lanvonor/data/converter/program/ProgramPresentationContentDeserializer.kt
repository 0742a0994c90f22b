/*
 * Gson deserializer that picks each program presentation content block from its type string via
 * typeName.
 */
package com.lanvonor.data.converter.program

import com.lanvonor.data.program.ProgramPresentationDTO.ContentDTO
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Picks the presentation content kind from "type": "separator", "heading", "subheading",
 * "body_text", "image"; any other type gives Undefined.
 */
class ProgramPresentationContentDeserializer : JsonDeserializer<ContentDTO> {
    /**
     * Both arguments are required because four of the kinds are read through context.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ContentDTO {
        if (context == null || json == null) throw IllegalArgumentException("context and json must not be null")
        // "separator" returns the Separator object without reading fields. The other known kinds
        // read the same element as their own class. A non-object, missing type or unlisted type
        // gives Undefined instead of failing the whole list.
        return when (json.typeName()) {
            "separator" -> ContentDTO.Separator
            "heading" -> context.deserialize<ContentDTO.Heading>(json, ContentDTO.Heading::class.java)
            "subheading" -> context.deserialize<ContentDTO.Subheading>(json, ContentDTO.Subheading::class.java)
            "body_text" -> context.deserialize<ContentDTO.BodyText>(json, ContentDTO.BodyText::class.java)
            "image" -> context.deserialize<ContentDTO.Image>(json, ContentDTO.Image::class.java)
            else -> ContentDTO.Undefined
        }
    }
}
