/*
 * A Gson deserializer that chooses the concrete DataDTO class from the ui_type field, then hands
 * the field mapping back to the Gson context for that class.
 */
package com.lanvonor.data.adviceengine

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class InformationViewDTODeserializer: JsonDeserializer<DataDTO> {

    private val UI_TYPE_KEY = "ui_type"

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): DataDTO {
        if (context == null || json == null) {
            throw IllegalArgumentException("context and json must not be null")
        }
        val jsonObject = json.asJsonObject
        // If ui_type is missing, get returns null and asString throws, so every payload must carry
        // the key; non-object JSON already fails at asJsonObject.
        val uiTypeText = jsonObject.get(UI_TYPE_KEY).asString
        // Only three parsed types have a class; any other value reaches the else branch, and the
        // exception fails the whole parse instead of skipping the view.
        return when (val uiType = UiTypeDTO.parse(uiTypeText)) {
            UiTypeDTO.IMAGE_WITH_HEADER_AND_BUTTONS -> {
                context.deserialize(jsonObject, ImageWithHeaderAndButtonsDTO::class.java)
            }
            UiTypeDTO.PROMOTION_CONTENT -> {
                context.deserialize(jsonObject, PromotionContentDTO::class.java)
            }
            UiTypeDTO.ENTIRE_SCREEN -> {
                context.deserialize(jsonObject, EntireScreenDTO::class.java)
            }
            else -> {
                throw IllegalArgumentException("$uiType is invalid type.")
            }
        }
    }
}
