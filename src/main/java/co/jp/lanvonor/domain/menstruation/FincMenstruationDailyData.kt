/*
 * Maps one day's menstruation record to JSON keys through Gson's SerializedName annotations. Every
 * part is nullable, so any of them may be missing for a given day.
 */
package co.jp.lanvonor.domain.menstruation

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FincMenstruationDailyData(
    @SerializedName("menstruation_period") val menstruationPeriod: FincMenstruationInterval?,
    @SerializedName("previous_menstruation_period") val previousMenstruationPeriod: FincMenstruationInterval?,
    @SerializedName("sexual_intercourse") val sexualIntercourse: FincSexualIntercourse?,
    @SerializedName("daily_note") val dailyNote: FincDailyNotes?,
    @SerializedName("basal_body_temperature") val temperature: FincBasalBodyTemperature?
) : Serializable
