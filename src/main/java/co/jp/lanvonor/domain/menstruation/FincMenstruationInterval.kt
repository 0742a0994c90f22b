/*
 * Maps a stored menstruation period to JSON. The id and start date are non-null, while the end
 * date may be null.
 */
package co.jp.lanvonor.domain.menstruation

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

data class FincMenstruationInterval(
    @SerializedName("id") val id: Int,
    @SerializedName("started_at") val startDate: Date,
    @SerializedName("ended_at") val endDate: Date?
) : Serializable
