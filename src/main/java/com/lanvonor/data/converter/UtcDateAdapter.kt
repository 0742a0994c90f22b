/*
 * Gson type adapter that converts Date to and from ISO-8601 text.
 */
package com.lanvonor.data.converter

import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.time.OffsetDateTime
import java.time.format.DateTimeParseException
import java.util.Date

/**
 * Dates as ISO-8601 text: read with any offset ("Z" or "+09:00"), written in UTC
 * ("2020-01-02T03:04:05.678Z"). Null stays null.
 */
class UtcDateAdapter : TypeAdapter<Date>() {
    override fun write(out: JsonWriter, value: Date?) {
        // Instant.toString prints fraction digits only as needed, so a whole second gives
        // "2020-01-02T03:04:05Z".
        if (value == null) out.nullValue() else out.value(value.toInstant().toString())
    }

    override fun read(reader: JsonReader): Date? {
        // The null token must be consumed so the reader moves past it.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        val text = reader.nextString()
        return try {
            // The text needs an offset; "2020-01-02T03:04:05" fails.
            Date.from(OffsetDateTime.parse(text).toInstant())
        } catch (e: DateTimeParseException) {
            // Wrapped so Gson reports it as a parse error naming the text.
            throw JsonParseException("Not an ISO-8601 date: $text", e)
        }
    }
}
