/*
 * Carries one day's menstruation entry to be stored. It has the same shape as the daily record,
 * minus the previous period.
 */
package co.jp.lanvonor.domain.menstruation

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FincMenstruationPostData(
    @SerializedName("menstruation_period") val menstruationPeriod: FincMenstruationPostInterval?,
    @SerializedName("sexual_intercourse") val sexualIntercourse: FincSexualIntercourse?,
    @SerializedName("daily_note") val dailyNote: FincDailyNotes?,
    @SerializedName("basal_body_temperature") val temperature: FincBasalBodyTemperature?,
    @Transient val newData: Boolean = true
) : Serializable
