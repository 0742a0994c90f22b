/*
 * Lets Room store OffsetDateTime values as ISO-8601 strings with an offset and read them back, so
 * the offset survives the round trip.
 */
package com.lanvonor.data

import androidx.room.TypeConverter
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter

class OffsetDateTimeTypeConverter {

  private val formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME

  @TypeConverter
  fun toOffsetDateTime(value: String): OffsetDateTime {
    // A stored string that is malformed or has no offset makes the parse throw instead of
    // returning a value.
    return formatter.parse(value, OffsetDateTime::from)
  }

  @TypeConverter
  fun fromOffsetDateTime(date: OffsetDateTime): String {
    return date.format(formatter)
  }
}
