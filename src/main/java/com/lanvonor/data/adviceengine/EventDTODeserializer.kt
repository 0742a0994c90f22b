/*
 * Gson deserializer that turns a JSON event object into the matching EventDTO subclass. It reads
 * the "type" string, resolves it through EventTypeDTO.parse, and hands the same object back to the
 * context with the concrete class, so Gson still parses each subclass's fields. Null input and an
 * UNKNOWN type both end in IllegalArgumentException.
 */
package com.lanvonor.data.adviceengine

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class EventDTODeserializer : JsonDeserializer<EventDTO> {
    private val EVENT_TYPE_KEY = "type"

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): EventDTO {
        // Gson declares these parameters as nullable, but both are needed because the context does
        // the actual field parsing.
        if (context == null || json == null) throw IllegalArgumentException("context and json must not be null")

        // asJsonObject throws if the element is not a JSON object. If "type" is absent, get
        // returns null and the asString call throws.
        val jsonObject = json.asJsonObject
        val typeRawString = jsonObject.get(EVENT_TYPE_KEY).asString
        val eventType = EventTypeDTO.parse(typeRawString)

        // This when has no else branch, so a new EventTypeDTO value will not compile until it gets
        // a branch here.
        return when (eventType) {
            EventTypeDTO.CUSTOM_URL_SCHEME -> {
                context.deserialize(
                    jsonObject,
                    EventDTO.CustomSchemeUrlEventDTO::class.java
                )
            }
            EventTypeDTO.TRANSITION_MISSION_PROGRAM_DETAIL -> {
                context.deserialize(
                    jsonObject,
                    EventDTO.TransitionMissiionProgramDetailEventDTO::class.java
                )
            }
            EventTypeDTO.SHOW_FINC_WEBVIEW_WITH_AUTH -> {
                context.deserialize(
                    jsonObject,
                    EventDTO.ShowFincWebviewWithAuthDTO::class.java
                )
            }
            EventTypeDTO.CLOSE -> {
                context.deserialize(
                    jsonObject,
                    EventDTO.Close::class.java
                )
            }
            // An UNKNOWN type throws instead of producing an event, so Gson's enclosing parse
            // fails rather than skipping that one event.
            EventTypeDTO.UNKNOWN -> throw IllegalArgumentException("$eventType is invalid here.")
        }
    }
}
