/*
 * Turns a featured-page action JSON object into a concrete ActionDTO by reading its type string
 * and choosing which subtype the Gson context builds.
 */
package com.lanvonor.domain.common.converter

import com.lanvonor.domain.common.model.featuredpage.ActionCustomUrlSchemeDTO
import com.lanvonor.domain.common.model.featuredpage.ActionDTO
import com.lanvonor.domain.common.model.featuredpage.ActionExternalWebDTO
import com.lanvonor.domain.common.model.featuredpage.ActionInternalWebDTO
import com.lanvonor.domain.common.model.featuredpage.ActionUnknownDTO
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class FeaturedPageActionDeserializer : JsonDeserializer<ActionDTO> {

    companion object {
        private const val TYPE_KEY = "type"
        private const val DATA_KEY = "data"
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ActionDTO {
        json!!
        context!!
        val jsonObject = json.asJsonObject
        // A missing type field makes get return null, and asString then throws. Known types are
        // built from the nested data value only. A missing or JSON-null data value deserializes to
        // null, which the !! turns into a NullPointerException. Any other type string deserializes
        // the whole object, type field included, into ActionUnknownDTO.
        return when (jsonObject.get(TYPE_KEY).asString) {
            "internal_web" -> context.deserialize<ActionInternalWebDTO>(
                jsonObject.get(DATA_KEY),
                ActionInternalWebDTO::class.java
            )!!
            "custom_url_scheme" -> context.deserialize<ActionCustomUrlSchemeDTO>(
                jsonObject.get(DATA_KEY),
                ActionCustomUrlSchemeDTO::class.java
            )!!
            "external_browser" -> {
                // external_browser and external_web both produce ActionExternalWebDTO from their
                // data value.
                context.deserialize<ActionExternalWebDTO>(
                    jsonObject.get(DATA_KEY),
                    ActionExternalWebDTO::class.java
                )!!
            }
            "external_web" -> {
                context.deserialize<ActionExternalWebDTO>(
                    jsonObject.get(DATA_KEY),
                    ActionExternalWebDTO::class.java
                )!!
            }
            else -> context.deserialize<ActionUnknownDTO>(json, ActionUnknownDTO::class.java)!!
        }
    }
}
