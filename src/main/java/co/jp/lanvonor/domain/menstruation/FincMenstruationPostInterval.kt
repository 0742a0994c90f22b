/*
 * Period shape used when posting. Unlike FincMenstruationInterval, the id and start date are
 * nullable too, so any field can be omitted.
 */
package co.jp.lanvonor.domain.menstruation

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

data class FincMenstruationPostInterval(
    @SerializedName("id") val id: Int?,
    @SerializedName("started_at") val startDate: Date?,
    @SerializedName("ended_at") val endDate: Date?
) : Serializable
