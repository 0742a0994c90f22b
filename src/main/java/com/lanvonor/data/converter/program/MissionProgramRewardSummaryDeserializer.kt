/*
 * Gson deserializer that picks a program reward summary DTO from the element's type string via
 * typeName.
 */
package com.lanvonor.data.converter.program

import com.lanvonor.data.program.MissionProgramDTO
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * A reward summary of type "finc_mile" gives FincMileDTO; any other type gives UndefinedDTO.
 */
class MissionProgramRewardSummaryDeserializer : JsonDeserializer<MissionProgramDTO.RewardSummaryDTO> {
    /**
     * Both arguments are required because the known type is read through context.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): MissionProgramDTO.RewardSummaryDTO {
        if (context == null || json == null) throw IllegalArgumentException("context and json must not be null")
        // Anything other than an object with a string type, such as an array, gives UndefinedDTO
        // instead of an exception.
        return when (json.typeName()) {
            "finc_mile" -> context.deserialize<MissionProgramDTO.RewardSummaryDTO.FincMileDTO>(json, MissionProgramDTO.RewardSummaryDTO.FincMileDTO::class.java)
            else -> MissionProgramDTO.RewardSummaryDTO.UndefinedDTO
        }
    }
}
