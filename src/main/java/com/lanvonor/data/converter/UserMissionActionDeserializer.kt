/*
 * Gson deserializer that turns a group mission action into its concrete DTO by reading its type
 * string.
 */
package com.lanvonor.data.converter

import com.lanvonor.domain.common.model.mission.GroupIndividualActionDTO
import com.lanvonor.domain.common.model.mission.GroupMemberCountActionDTO
import com.lanvonor.domain.common.model.mission.GroupMissionActionDTO
import com.lanvonor.domain.common.model.mission.GroupUnknownActionDTO
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Chooses the group mission action class from "type" (GroupMissionActionType's names:
 * "individual_action", "member_count_action"); any other type gives GroupUnknownActionDTO.
 */
class UserMissionActionDeserializer : JsonDeserializer<GroupMissionActionDTO> {
    /**
     * Both arguments are required because every branch reads through context.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): GroupMissionActionDTO {
        if (context == null || json == null) throw IllegalArgumentException("context and json must not be null")
        // Throws IllegalStateException when the element is an array or primitive rather than an
        // object.
        val jsonObject = json.asJsonObject
        // Unlike the other type switches, the fallback still deserializes the whole object as
        // GroupUnknownActionDTO. An unknown type, or a missing one, therefore keeps whatever
        // fields that class declares instead of returning an empty value.
        return when (jsonObject["type"]?.takeIf { it.isJsonPrimitive }?.asString) {
            "individual_action" -> context.deserialize<GroupIndividualActionDTO>(jsonObject, GroupIndividualActionDTO::class.java)
            "member_count_action" -> context.deserialize<GroupMemberCountActionDTO>(jsonObject, GroupMemberCountActionDTO::class.java)
            else -> context.deserialize<GroupUnknownActionDTO>(jsonObject, GroupUnknownActionDTO::class.java)
        }
    }
}
