/*
 * Gson deserializer that picks a mission reward DTO from the element's type string via typeName.
 */
package com.lanvonor.data.converter.program

import com.lanvonor.data.program.MissionDTO
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * A reward of type "finc_mile" gives FincMileDTO; any other type gives UndefinedDTO.
 */
class MissionRewardDeserializer : JsonDeserializer<MissionDTO.RewardDTO> {
    /**
     * Both arguments are required because the known type is read through context.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): MissionDTO.RewardDTO {
        if (context == null || json == null) throw IllegalArgumentException("context and json must not be null")
        // Arrays, primitives and untyped objects make typeName null and give UndefinedDTO.
        return when (json.typeName()) {
            "finc_mile" -> context.deserialize<MissionDTO.RewardDTO.FincMileDTO>(json, MissionDTO.RewardDTO.FincMileDTO::class.java)
            else -> MissionDTO.RewardDTO.UndefinedDTO
        }
    }
}
