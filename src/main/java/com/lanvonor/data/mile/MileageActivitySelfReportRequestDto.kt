package com.lanvonor.data.mile

import com.google.gson.annotations.SerializedName

/**
 * マイルのミッションを自己申告で達成したことを送るリクエスト
 *
 * Attributes:
 *      code: 自己申告するマイルのミッションのコード
 */
data class MileageActivitySelfReportRequestDto(
    @SerializedName("code") val code: String,
)
