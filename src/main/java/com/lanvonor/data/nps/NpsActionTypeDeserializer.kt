/*
 * Turns a next-action JSON object into one of the NextActionDTO subtypes by reading its action
 * type string and handing the same object back to the Gson context with the matching concrete
 * class. Gson can't choose a sealed subclass on its own, so this dispatch decides which variant
 * ReviewResultDTO.nextAction holds.
 */
package com.lanvonor.data.nps

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

internal class NpsActionTypeDeserializer : JsonDeserializer<ReviewResultDTO.NextActionDTO> {
    companion object {
        private const val ACTION_TYPE_KEY = "action_type"
    }

    override fun deserialize(
        element: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): ReviewResultDTO.NextActionDTO {
        element!!
        context!!

        val jsonObject = element.asJsonObject
        // The key must be present: get returns null when it is missing, and asString then throws.
        val action = jsonObject.get(ACTION_TYPE_KEY).asString

        // Unknown action types fall back to no action
        return when (action) {
            "store_review" -> {
                context.deserialize(jsonObject, ReviewResultDTO.NextActionDTO.StoreReviewDTO::class.java)
            }
            "open_group_chat_room" -> {
                context.deserialize(jsonObject, ReviewResultDTO.NextActionDTO.OpenGroupChatRoomActionDTO::class.java)
            }
            else -> context.deserialize(element, ReviewResultDTO.NextActionDTO.NoActionDTO::class.java)
        }
    }
}
