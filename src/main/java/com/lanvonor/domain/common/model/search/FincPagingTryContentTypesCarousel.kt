package com.lanvonor.domain.common.model.search

import com.lanvonor.domain.common.model.FincTryContentCard
import com.lanvonor.domain.common.model.v4.FincPagingResult
import com.google.gson.annotations.SerializedName

/**
 * The first page of Try contents of one content type.
 */
data class FincPagingTryContentTypesCarousel(
    @SerializedName("display_name")
    val displayName: String,
    @SerializedName("content_type")
    val contentType: String,
    @SerializedName("paging_result")
    val pagingResult: FincPagingResult<FincTryContentCard, Int>
)
