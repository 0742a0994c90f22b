/*
 * Gson deserializer that picks a mission program join condition DTO using typeName, which is
 * defined beside MissionActionProgressDeserializer.
 */
package com.lanvonor.data.converter.program

import com.lanvonor.data.program.MissionProgramDTO
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * A join condition of type "free" gives FreeDTO, "plus_reboot" gives PlusRebootDTO (with its
 * subscription_status); any other type gives UndefinedDTO.
 */
class MissionProgramJoinConditionDTODeserializer : JsonDeserializer<MissionProgramDTO.JoinConditionDTO> {
    /**
     * Both arguments are required, even though the "free" branch reads nothing through context.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): MissionProgramDTO.JoinConditionDTO {
        if (context == null || json == null) throw IllegalArgumentException("context and json must not be null")
        // typeName returns null for arrays, primitives and objects without a string type, so these
        // give UndefinedDTO rather than throwing. "free" needs no fields and returns FreeDTO.
        return when (json.typeName()) {
            "free" -> MissionProgramDTO.JoinConditionDTO.FreeDTO
            "plus_reboot" -> context.deserialize<MissionProgramDTO.JoinConditionDTO.PlusRebootDTO>(json, MissionProgramDTO.JoinConditionDTO.PlusRebootDTO::class.java)
            else -> MissionProgramDTO.JoinConditionDTO.UndefinedDTO
        }
    }
}
