package co.jp.lanvonor.domain.glycometabolism

import com.google.gson.annotations.SerializedName

/**
 * 血糖代謝の作成情報を表します。
 * @property measuredValue 測定値
 * @property measuredAt 計測日時
 */
data class FincGlycometabolismPostData(
    @SerializedName("hba1c") val measuredValue: String,
    @SerializedName("measured_at") val measuredAt: String
)
