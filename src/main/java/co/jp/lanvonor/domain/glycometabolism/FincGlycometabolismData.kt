package co.jp.lanvonor.domain.glycometabolism

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * 血糖代謝のデータを表します。
 * @property id ID
 * @property measuredAt 計測日時
 * @property measuredValue 測定値
 */
data class FincGlycometabolismData(
        @SerializedName("id") val id: Int,
        @SerializedName("measured_at") @get:JvmName("getMeasuredAt_2") var measuredAt: String,
        @SerializedName("hba1c") var measuredValue: Float
) {

    /**
     * 計測日時を[DateTime]として返します。
     */
    fun getMeasuredAt(): DateTime = DateTime.parse(measuredAt)

}
