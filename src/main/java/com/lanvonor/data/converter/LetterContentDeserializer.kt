/*
 * Gson deserializer that turns a polymorphic letter content object into its concrete DTO by
 * reading its type string.
 */
package com.lanvonor.data.converter

import com.lanvonor.domain.common.model.letter.ImageLetterContentDTO
import com.lanvonor.domain.common.model.letter.LetterContentDTO
import com.lanvonor.domain.common.model.letter.TextLetterContentDTO
import com.lanvonor.domain.common.model.letter.UnknownLetterContentDTO
import com.lanvonor.domain.common.model.letter.VideoLetterContentDTO
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Chooses the letter content class from the object's "type" field ("text", "image", "video");
 * any other type gives UnknownLetterContentDTO.
 */
class LetterContentDeserializer : JsonDeserializer<LetterContentDTO> {
    /**
     * Both arguments are required because each known type is read back through context.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): LetterContentDTO {
        if (context == null || json == null) throw IllegalArgumentException("context and json must not be null")
        // asJsonObject throws IllegalStateException when the element is not an object, such as an
        // array.
        val jsonObject = json.asJsonObject
        // A missing type, a JSON null or an object-valued type falls to the else branch. So does
        // the number 1, which reads as "1". Each known branch asks context for the concrete class,
        // so Gson fills that class's fields from the same object.
        return when (jsonObject["type"]?.takeIf { it.isJsonPrimitive }?.asString) {
            "text" -> context.deserialize<TextLetterContentDTO>(jsonObject, TextLetterContentDTO::class.java)
            "image" -> context.deserialize<ImageLetterContentDTO>(jsonObject, ImageLetterContentDTO::class.java)
            "video" -> context.deserialize<VideoLetterContentDTO>(jsonObject, VideoLetterContentDTO::class.java)
            else -> UnknownLetterContentDTO
        }
    }
}
