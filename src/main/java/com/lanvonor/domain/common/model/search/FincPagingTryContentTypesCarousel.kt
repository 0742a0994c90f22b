package com.lanvonor.domain.common.model.search

import com.google.gson.annotations.SerializedName
import com.lanvonor.domain.common.model.FincTryContentCard
import com.lanvonor.domain.common.model.v4.FincPagingResult

/**
 * A page of Try contents of one content type (recipes, fitness, ...).
 */
data class FincPagingTryContentTypesCarousel(
    @SerializedName("display_name")
    val displayName: String,
    @SerializedName("content_type")
    val contentType: String,
    @SerializedName("paging_result")
    val pagingResult: FincPagingResult<FincTryContentCard, Int>,
)
