/*
 * Records whether intercourse happened and when, under the JSON keys acted_at and
 * sexual_intercourse; both values are required.
 */
package co.jp.lanvonor.domain.menstruation

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

data class FincSexualIntercourse(
    @SerializedName("acted_at") val date: Date,
    @SerializedName("sexual_intercourse") val sexualIntercourse: Boolean
) : Serializable
