/*
 * Wraps one day's data under the JSON key menstruations; the wrapped value is non-null.
 */
package co.jp.lanvonor.domain.menstruation

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FincMenstruations(
    @SerializedName("menstruations") val menstruations: FincMenstruationDailyData
) : Serializable
