package co.jp.lanvonor.domain.glycometabolism

import com.google.gson.annotations.SerializedName

/**
 * 血糖代謝リスト取得APIのレスポンス内のdata部分を表します。
 * @property dataList 血糖代謝のデータ
 * @property cursor 次ページのカーソル
 */
data class FincUserGlycometabolism(
        @SerializedName("data") val dataList: List<FincGlycometabolismData>,
        @SerializedName("cursor") val cursor: String?
)
