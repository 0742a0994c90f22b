package com.lanvonor.domain.common.model.newtrial

import com.lanvonor.domain.common.model.FincImageAggregate
import com.lanvonor.domain.common.model.FincMovie
import com.google.gson.annotations.SerializedName

/**
 * finc trialの詳細ヘッダーに使用するデータ
 *
 * @property image 画像情報
 * @property movie 動画情報（Optional）
 * @property tryLikeCount LIKEの回数
 */
data class FincTryDetailHeaderData(
    @SerializedName("image")
    val image: FincImageAggregate,
    @SerializedName("movie")
    val movie: FincMovie?,
    @SerializedName("try_likes_count")
    val tryLikeCount: Int
) : FincTryComponentData
