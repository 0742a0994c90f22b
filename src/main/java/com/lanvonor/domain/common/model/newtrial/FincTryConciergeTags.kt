package com.lanvonor.domain.common.model.newtrial

import com.google.gson.annotations.SerializedName

/**
 * おすすめタグ
 *
 * @property tags おすすめのタグ
 */
data class FincTryConciergeTags(
    @SerializedName("concierge_tags")
    val tags: List<FincTryConciergeTag>
) : FincTryComponentData
