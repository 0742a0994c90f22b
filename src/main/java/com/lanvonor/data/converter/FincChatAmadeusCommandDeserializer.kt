/*
 * Builds an AmadeusCommandDTO, switching to TeamMembersConfirmationCommandDTO when the "type"
 * member names the team members confirmation command. Every other type, including a missing or
 * unrecognised one, is deserialized as the base AmadeusCommandDTO.
 */
package com.lanvonor.data.converter

import com.lanvonor.domain.common.model.chat.AmadeusCommandDTO
import com.lanvonor.domain.common.model.chat.AmadeusCommandType
import com.lanvonor.domain.common.model.chat.TeamMembersConfirmationCommandDTO
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class FincChatAmadeusCommandDeserializer : JsonDeserializer<AmadeusCommandDTO> {

    companion object {
        private const val TYPE_KEY = "type"
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): AmadeusCommandDTO {
        if (context == null || json == null) {
            throw IllegalArgumentException("context and json must not be null")
        }
        val asJsonObject = json.asJsonObject
        val type = asJsonObject.get(TYPE_KEY)
        // A fresh default Gson converts the raw element into the enum, so the JSON value must
        // match a constant the way Gson maps enums; an unknown value or a missing key yields null
        // instead of throwing, which skips the let block.
        val amadeusCommandType = Gson().fromJson(type, AmadeusCommandType::class.java)
        amadeusCommandType?.let {
            when (it) {
                AmadeusCommandType.AMADEUS_TEAM_MEMBERS_CONFIRMATION -> {
                    return context.deserialize(asJsonObject, TeamMembersConfirmationCommandDTO::class.java)
                }
                else -> {
                }
            }
        }
        return context.deserialize(json, AmadeusCommandDTO::class.java)
    }
}
