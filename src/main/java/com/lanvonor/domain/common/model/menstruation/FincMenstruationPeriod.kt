/*
 * Holds one menstruation period as Gson reads it, keeping the dates as raw strings and converting
 * them to Joda DateTime values each time a public property is read.
 */
package com.lanvonor.domain.common.model.menstruation

import com.google.gson.annotations.SerializedName

import org.joda.time.DateTime

data class FincMenstruationPeriod(
    @SerializedName("id")
    val id: Int,
    @SerializedName("started_at")
    private val startedAtSource: String,
    @SerializedName("ended_at")
    private val endedAtSource: String?,
    @SerializedName("previous_started_at")
    private val previousStartedAtSource: String?
) {
    /**
     * Parsed again on every access, so a malformed started_at string throws from DateTime.parse
     * here rather than during deserialization.
     */
    val startedAt: DateTime
        get() = DateTime.parse(startedAtSource)

    val endedAt: DateTime?
        get() = endedAtSource?.let {
            DateTime.parse(it)
        }

    val previousStartedAt: DateTime?
        get() = previousStartedAtSource?.let {
            DateTime.parse(it)
        }
}
