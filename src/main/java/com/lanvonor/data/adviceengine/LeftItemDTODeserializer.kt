/*
 * A Gson deserializer that reads a left item's type field and builds a PrIconDTO for pr_icon,
 * returning null for every other value.
 */
package com.lanvonor.data.adviceengine

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class LeftItemDTODeserializer : JsonDeserializer<LeftItemDTO> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): LeftItemDTO? {
        if (context == null || json == null) {
            throw IllegalArgumentException("context and json must not be null")
        }
        val jsonObject = json.asJsonObject
        // A missing type key throws here instead of returning null, so only present but
        // unrecognised types become null.
        val type = jsonObject.get("type").asString
        // Unrecognised types yield no left item.
        return when (type) {
            "pr_icon" -> {
                context.deserialize(jsonObject, PrIconDTO::class.java)
            }
            "empty" -> {
                null
            }
            else -> {
                null
            }
        }
    }
}
