package com.lanvonor.data.converter.program

import com.lanvonor.data.program.MissionDTO
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * A progress object of type "rate" gives RateDTO; any other type gives UndefinedDTO.
 */
class MissionActionProgressDeserializer : JsonDeserializer<MissionDTO.ActionDTO.ProgressDTO> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): MissionDTO.ActionDTO.ProgressDTO {
        if (context == null || json == null) throw IllegalArgumentException("context and json must not be null")
        return when (json.typeName()) {
            "rate" -> context.deserialize<MissionDTO.ActionDTO.ProgressDTO.RateDTO>(json, MissionDTO.ActionDTO.ProgressDTO.RateDTO::class.java)
            else -> MissionDTO.ActionDTO.ProgressDTO.UndefinedDTO
        }
    }
}

/**
 * The "type" string of an object, or null when the element is no object or has no string type.
 */
internal fun JsonElement.typeName(): String? =
    takeIf { it.isJsonObject }?.asJsonObject?.get("type")?.takeIf { it.isJsonPrimitive }?.asString
