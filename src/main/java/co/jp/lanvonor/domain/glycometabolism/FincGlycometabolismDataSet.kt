package co.jp.lanvonor.domain.glycometabolism

import com.google.gson.annotations.SerializedName

/**
 * 血糖代謝のリスト取得APIを呼び出した結果を表します。
 * @property dataSet ユーザーの血糖代謝のデータセット
 */
data class FincGlycometabolismDataSet(
    @SerializedName("userGlycometabolism") val dataSet: FincUserGlycometabolism
)
