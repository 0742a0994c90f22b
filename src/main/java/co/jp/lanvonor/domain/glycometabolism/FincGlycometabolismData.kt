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
        @SerializedName("measured_at") var measuredAt_2: String,
        @SerializedName("hba1c") var measuredValue: Float
) {

    /**
     * 計測日時を[DateTime]として返します。
     */
    val measuredAt: DateTime get() = DateTime.parse(measuredAt_2)

}
