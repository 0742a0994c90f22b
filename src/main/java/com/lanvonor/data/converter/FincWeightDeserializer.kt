package com.lanvonor.data.converter

import com.lanvonor.domain.common.model.unit.Kilogram
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads a weight given as a bare number (or numeric string) of kilograms, the form
 * FincUnitSerializer writes.
 */
class FincWeightDeserializer : JsonDeserializer<Kilogram> {
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): Kilogram =
        Kilogram(json.asDouble)
}
