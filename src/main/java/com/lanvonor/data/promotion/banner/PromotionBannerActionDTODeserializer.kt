/*
 * Gson deserializer that turns a banner action envelope into the matching PromotionBannerActionDTO
 * subtype. It reads the type string, maps it through ActionTypeDTO.parse, then deserializes the
 * data object as the chosen class through the context, so field names follow each class's
 * SerializedName annotations.
 */
package com.lanvonor.data.promotion.banner

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class PromotionBannerActionDTODeserializer : JsonDeserializer<PromotionBannerActionDTO> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): PromotionBannerActionDTO {
        // Both are needed: json to read the envelope, and context to deserialize the data object.
        if (context == null || json == null) throw IllegalArgumentException("context and json must not be null")
        val dataJsonObject = json.asJsonObject
        val typeName = dataJsonObject.get(ACTION_TYPE_KEY).asString
        // Any type other than the four listed falls to UnknownActionDTO; for EXTERNAL_BROWSER,
        // data {"url":"u","with_auth":true} gives ExternalBrowserActionDTO("u", true).
        return when (PromotionBannersDTO.ActionTypeDTO.parse(typeName)) {
            PromotionBannersDTO.ActionTypeDTO.EXTERNAL_BROWSER -> context.deserialize(dataJsonObject.get(DATA_KEY), ExternalBrowserActionDTO::class.java)
            PromotionBannersDTO.ActionTypeDTO.INTERNAL_WEB -> context.deserialize(dataJsonObject.get(DATA_KEY), InternalWebActionDTO::class.java)
            PromotionBannersDTO.ActionTypeDTO.TRY_DETAIL -> context.deserialize(dataJsonObject.get(DATA_KEY), TryDetailActionDTO::class.java)
            PromotionBannersDTO.ActionTypeDTO.MISSION_START -> context.deserialize(dataJsonObject.get(DATA_KEY), MissionStartActionDTO::class.java)
            else -> context.deserialize(dataJsonObject.get(DATA_KEY), UnknownActionDTO::class.java)
        }
    }

    companion object {
        private const val ACTION_TYPE_KEY = "type"
        private const val DATA_KEY = "data"
    }
}
