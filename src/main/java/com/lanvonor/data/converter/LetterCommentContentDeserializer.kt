/*
 * Reads a letter comment content object as TextCommentContentDTO when its type member parses to
 * TEXT and as UnknownLetterCommentContentDTO for any other value, handing the whole object to the
 * Gson context.
 */
package com.lanvonor.data.converter

import com.lanvonor.domain.common.model.letter.LetterCommentContentDTO
import com.lanvonor.domain.common.model.letter.LetterCommentContentType
import com.lanvonor.domain.common.model.letter.TextCommentContentDTO
import com.lanvonor.domain.common.model.letter.UnknownLetterCommentContentDTO
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class LetterCommentContentDeserializer : JsonDeserializer<LetterCommentContentDTO> {
    companion object {
        private const val TYPE_KEY = "type"
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): LetterCommentContentDTO {
        if (context == null || json == null) throw IllegalArgumentException("context and json must not be null")

        val jsonObject = json.asJsonObject
        val jsonType = jsonObject[TYPE_KEY].asString
        // jsonObject and json are the same element, so both branches deserialize the full object,
        // type member included; a missing type member has already thrown on the line above.
        return when(LetterCommentContentType.parse(jsonType)) {
            LetterCommentContentType.TEXT -> context.deserialize<TextCommentContentDTO>(jsonObject, TextCommentContentDTO::class.java)
            else -> context.deserialize<UnknownLetterCommentContentDTO>(json, UnknownLetterCommentContentDTO::class.java)
        }
    }
}
