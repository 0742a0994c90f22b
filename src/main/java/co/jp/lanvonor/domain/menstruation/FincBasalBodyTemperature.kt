package co.jp.lanvonor.domain.menstruation

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * The basal body temperature (°C) measured on a day.
 */
data class FincBasalBodyTemperature(
    @SerializedName("measured_at") val date: Date,
    @SerializedName("temperature") val temperature: Float
) : Serializable
