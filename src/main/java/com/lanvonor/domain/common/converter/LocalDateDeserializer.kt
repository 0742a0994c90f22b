/*
 * Reads a JSON date through the Gson context's own Date handling and reduces it to a calendar
 * date.
 */
package com.lanvonor.domain.common.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

class LocalDateDeserializer : JsonDeserializer<LocalDate> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): LocalDate {
        if (json == null || context == null) {
            throw IllegalStateException("null is not allowed here!!")
        }

        val date = context.deserialize<Date>(json, Date::class.java)
        val instant = Instant.ofEpochMilli(date.time)

        // The day is taken in the JVM's default time zone, so an instant late in the UTC evening
        // becomes the next day in a zone ahead of UTC.
        return instant
            .atZone(ZoneId.systemDefault())
            .toLocalDate()
    }
}
