/*
 * Chooses a RightItemDTO subclass from the object's type string and returns null for anything
 * else.
 */
package com.lanvonor.data.adviceengine

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

class RightItemDTODeserializer : JsonDeserializer<RightItemDTO> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): RightItemDTO? {
        require(context != null && json != null) { "context and json must not be null" }

        val jsonObject: JsonObject = json.asJsonObject
        // Unlike the promotion action deserializer, the whole object is bound, type key included;
        // "empty" and unknown types both yield null.
        return when (jsonObject.get("type").asString) {
            "close_button" -> context.deserialize(jsonObject, CloseButtonDTO::class.java)
            "empty" -> null
            else -> null
        }
    }
}
