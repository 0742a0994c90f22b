/*
 * Picks the TryTabDataDTO subtype for a try tab from its design field, then has the Gson context
 * deserialize the whole object as that subtype.
 */
package com.lanvonor.domain.common.converter

import com.lanvonor.domain.common.model.CardsTabDataDTO
import com.lanvonor.domain.common.model.MediaTabDataDTO
import com.lanvonor.domain.common.model.TryTabDataDTO
import com.lanvonor.domain.common.model.TryTabDesignType
import com.lanvonor.domain.common.model.UnknownTabDTO
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class TryTabDeserializer : JsonDeserializer<TryTabDataDTO> {

    companion object {
        private const val DESIGN_KEY = "design"
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TryTabDataDTO {
        if (context == null || json == null)
            throw IllegalArgumentException("context and json must not be null")

        val jsonObject = json.asJsonObject

        val designJsonElement: JsonElement? = jsonObject.get(DESIGN_KEY)

        // A new default Gson parses the design, not the context, so adapters registered on the
        // calling Gson do not apply here. A missing design gives null, and Gson's enum adapter
        // also gives null for an unknown name. Both cases, and any design other than MEDIA or
        // CARDS, fall to the else branch and become UnknownTabDTO.
        val designType = Gson().fromJson<TryTabDesignType>(designJsonElement, TryTabDesignType::class.java)

        return when (designType) {
            TryTabDesignType.MEDIA -> context.deserialize(jsonObject, MediaTabDataDTO::class.java)
            TryTabDesignType.CARDS -> context.deserialize(jsonObject, CardsTabDataDTO::class.java)
            else -> context.deserialize(json, UnknownTabDTO::class.java)
        }
    }
}
