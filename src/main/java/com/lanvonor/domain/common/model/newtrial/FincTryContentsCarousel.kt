package com.lanvonor.domain.common.model.newtrial

import com.google.gson.annotations.SerializedName

/**
 * 横スクロールアイテム
 *
 * @property similarProfile 横スクロールアイテムの説明文
 * @property title 横スクロールアイテムのタイトル
 * @property contents 横スクロールのコンテンツアイテム達
 */
data class FincTryContentsCarousel(
    @SerializedName("similar_profile")
    val similarProfile: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("contents")
    val contents: List<FincTryDetailPartialContentData>
) : FincTryComponentData
