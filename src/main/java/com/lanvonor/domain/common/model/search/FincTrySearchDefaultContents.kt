package com.lanvonor.domain.common.model.search

import com.lanvonor.domain.common.model.FincTryHashTag
import com.google.gson.annotations.SerializedName

/**
 * What the Try search shows before anything is typed: hash tags, and carousels by concierge tag
 * and by content type.
 */
data class FincTrySearchDefaultContents(
    @SerializedName("hashtags")
    val hashtags: List<FincTryHashTag>,
    @SerializedName("try_contents")
    val tryContents: List<FincPagingTryContentsCarousel>,
    @SerializedName("try_contents_by_content_types")
    val tryContentsByContentTypes: List<FincPagingTryContentTypesCarousel>
)
