package com.lanvonor.domain.common.model.search

import com.lanvonor.domain.common.model.FincTryContentCard
import com.lanvonor.domain.common.model.v4.FincPagingResult
import com.google.gson.annotations.SerializedName

/**
 * The first page of Try contents for one concierge tag.
 */
data class FincPagingTryContentsCarousel(
    @SerializedName("concierge_tag")
    val conciergeTag: String,
    @SerializedName("concierge_tag_id")
    val conciergeTagId: Int,
    @SerializedName("paging_result")
    val pagingResult: FincPagingResult<FincTryContentCard, Int>
)
