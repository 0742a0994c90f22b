package com.lanvonor.data.converter

import com.lanvonor.domain.common.model.unit.Metre
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads a height number. As in FincMeInfo.getHeight, values below 3 are metres and larger ones
 * centimetres, so 1.72 and 172 both give Metre(1.72).
 */
class FincHeightDeserializer : JsonDeserializer<Metre> {
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): Metre {
        val value = json.asDouble
        return if (value < 3.0) Metre(value) else Metre(value / 100.0)
    }
}
