/*
 * Converts dates and times between java.time, the ThreeTenBP backport and Joda-Time by passing
 * each field to the target type's factory. Date conversions keep every field, while the Joda time
 * conversions keep only milliseconds.
 */
package com.lanvonor.domain.util

import java.time.Instant
import java.time.OffsetDateTime
import java.time.OffsetTime
import org.joda.time.LocalTime
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset

fun java.time.LocalDate.toLegacyLocalDate(): LocalDate {
    return LocalDate.of(year, monthValue, dayOfMonth)
}
fun LocalDate.toJavaLocalDate(): java.time.LocalDate {
    return java.time.LocalDate.of(year, monthValue, dayOfMonth)
}

fun org.threeten.bp.OffsetTime.toJavaOffsetTime(): OffsetTime {
    return OffsetTime.of(hour, minute, second, nano, offset.toJavaZoneOffset())
}

/**
 * Rebuilds the offset by parsing its string ID, for example "+02:00".
 */
private fun ZoneOffset.toJavaZoneOffset(): java.time.ZoneOffset =
    java.time.ZoneOffset.of(id)

fun org.threeten.bp.Instant.toJavaTimeInstant(): Instant {
    return Instant.ofEpochSecond(epochSecond, nano.toLong())
}

fun org.threeten.bp.OffsetDateTime.toJavaTimeOffsetDateTime(): OffsetDateTime {
    // Copies the offset as total seconds instead of parsing its ID.
    return OffsetDateTime.of(year, monthValue, dayOfMonth, hour, minute, second, nano, java.time.ZoneOffset.ofTotalSeconds(offset.totalSeconds))
}

fun java.time.LocalTime.toJodaLocalTime(): LocalTime {
    // Integer division drops sub-millisecond digits: 123_456_789 ns becomes 123 ms.
    return LocalTime(hour, minute, second, nano.div(1_000_000))
}

fun java.time.LocalDate.toJodaLocalDate(): org.joda.time.LocalDate {
    return org.joda.time.LocalDate(year, monthValue, dayOfMonth)
}

fun LocalTime.toJavaLocalTime(): java.time.LocalTime {
    // Scales millis back to nanos, so a round trip turns 123_456_789 ns into 123_000_000.
    return java.time.LocalTime.of(hourOfDay, minuteOfHour, secondOfMinute, millisOfSecond * 1_000_000)
}

fun org.joda.time.LocalDate.toJavaLocalDate(): java.time.LocalDate {
    return java.time.LocalDate.of(year, monthOfYear, dayOfMonth)
}
