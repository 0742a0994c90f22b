/*
 * Writes an SiBaseUnit into JSON as a bare primitive made from its value rather than as an object
 * with fields.
 */
package com.lanvonor.data.converter

import com.lanvonor.domain.common.model.unit.SiBaseUnit
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class FincUnitSerializer : JsonSerializer<SiBaseUnit> {
    override fun serialize(
        src: SiBaseUnit,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        return JsonPrimitive(src.value)
    }
}
