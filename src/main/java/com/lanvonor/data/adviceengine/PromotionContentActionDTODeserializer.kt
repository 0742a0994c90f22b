/*
 * Builds a PromotionContentActionDTO from JSON shaped as a type string plus a data object. The
 * type string is parsed into ActionTypeDTO. The matching branch then hands only the data object to
 * Gson's context for the concrete class. Gson applies this only where it is registered for the
 * type.
 */
package com.lanvonor.data.adviceengine

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

class PromotionContentActionDTODeserializer : JsonDeserializer<PromotionContentActionDTO> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): PromotionContentActionDTO? {
        // Gson may pass nulls through the Java interface, so this fails fast with
        // IllegalArgumentException.
        require(context != null && json != null) { "context and json must not be null" }

        val jsonObject: JsonObject = json.asJsonObject
        // A missing type key makes get return null, so asString throws rather than reaching the
        // else branch.
        return when (ActionTypeDTO.parse(jsonObject.get(ACTION_TYPE_KEY).asString)) {
            // Only the nested data object is bound, not the outer object with its type key.
            ActionTypeDTO.EXTERNAL_BROWSER -> context.deserialize(
                jsonObject.get(DATA_KEY),
                ExternalBrowserWebActionDataDTO::class.java
            )

            ActionTypeDTO.INTERNAL_WEB -> context.deserialize(
                jsonObject.get(DATA_KEY),
                InternalWebActionDataDTO::class.java
            )

            ActionTypeDTO.TRANSITION_MISSION_PROGRAM_DETAIL -> context.deserialize(
                jsonObject.get(DATA_KEY),
                TransitionMissionProgramDetailActionDataDTO::class.java
            )

            ActionTypeDTO.TRANSITION_FITSTATS_LP -> context.deserialize(
                jsonObject.get(DATA_KEY),
                TransitionFitstatsLPActionDataDTO::class.java
            )

            ActionTypeDTO.TRY_DETAIL -> context.deserialize(
                jsonObject.get(DATA_KEY),
                TryDetailActionDataDTO::class.java
            )

            ActionTypeDTO.MISSION_START -> context.deserialize(
                jsonObject.get(DATA_KEY),
                MissionStartActionDataDTO::class.java
            )

            else -> null
        }
    }

    /**
     * Keys of the outer JSON wrapper.
     */
    companion object {
        private const val ACTION_TYPE_KEY = "type"
        private const val DATA_KEY = "data"
    }
}
