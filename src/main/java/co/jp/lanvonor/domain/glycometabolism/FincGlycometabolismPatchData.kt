package co.jp.lanvonor.domain.glycometabolism

import com.google.gson.annotations.SerializedName

/**
 * 血糖代謝の更新情報を表します。
 * @property id ID
 * @property measuredValue 測定値
 * @property measuredAt 計測日時
 */
data class FincGlycometabolismPatchData(
    @SerializedName("id") val id: Int,
    @SerializedName("hba1c") val measuredValue: String,
    @SerializedName("measured_at") val measuredAt: String
)
