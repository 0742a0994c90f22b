/*
 * Gson deserializer that picks the action attached to program presentation body text from the
 * element's type string via typeName.
 */
package com.lanvonor.data.converter.program

import com.lanvonor.data.program.ProgramPresentationDTO.ContentDTO.ActionDTO
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Picks a body text's action from "type": "no_action", "open_external_browser_without_auth"
 * (with its url); any other type gives Undefined.
 */
class ProgramPresentationContentActionDeserializer : JsonDeserializer<ActionDTO> {
    /**
     * Both arguments are required, even though "no_action" reads nothing through context.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ActionDTO {
        if (context == null || json == null) throw IllegalArgumentException("context and json must not be null")
        // Matching is exact and case-sensitive, so "No_Action" gives Undefined. Non-objects also
        // give Undefined because typeName returns null for them.
        return when (json.typeName()) {
            "no_action" -> ActionDTO.NoAction
            "open_external_browser_without_auth" -> context.deserialize<ActionDTO.OpenExternalBrowserWithoutAuth>(json, ActionDTO.OpenExternalBrowserWithoutAuth::class.java)
            else -> ActionDTO.Undefined
        }
    }
}
