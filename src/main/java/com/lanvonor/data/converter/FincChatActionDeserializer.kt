/*
 * Chooses the ChatMessageActionDTO subclass for a chat action from the "type" string in its JSON.
 * ActionType.parse maps the string, deep links and commands get their own classes, and every other
 * value is handed back to the context as the base ChatMessageActionDTO.
 */
package com.lanvonor.data.converter

import com.lanvonor.domain.common.model.chat.ActionType
import com.lanvonor.domain.common.model.chat.ChatMessageActionDTO
import com.lanvonor.domain.common.model.chat.CommandActionDTO
import com.lanvonor.domain.common.model.chat.DeeplinkActionDTO
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class FincChatActionDeserializer : JsonDeserializer<ChatMessageActionDTO> {

    companion object {
        private const val TYPE_KEY = "type"
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ChatMessageActionDTO {
        if (context == null || json == null) {
            throw IllegalArgumentException("context and json must not be null")
        }
        val asJsonObject = json.asJsonObject
        // As in the other deserializers here, a missing or non-primitive "type" member throws
        // before ActionType.parse runs.
        val actionName = asJsonObject.get(TYPE_KEY).asString
        val action = ActionType.parse(actionName)
        return when (action) {
            ActionType.DEEPLINK ->
                context.deserialize(json, DeeplinkActionDTO::class.java)
            ActionType.COMMAND ->
                context.deserialize(json, CommandActionDTO::class.java)
            else ->
                context.deserialize(json, ChatMessageActionDTO::class.java)
        }
    }
}
