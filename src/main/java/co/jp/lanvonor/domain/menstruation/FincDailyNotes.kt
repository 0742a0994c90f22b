package co.jp.lanvonor.domain.menstruation

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * The note written for a day; a null note means none.
 */
data class FincDailyNotes(
    @SerializedName("acted_at") val date: Date,
    @SerializedName("note") val note: String?
) : Serializable
