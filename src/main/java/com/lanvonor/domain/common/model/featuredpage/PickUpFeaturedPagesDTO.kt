/*
 * Wraps the "pickup_featured_pages" list, where each entry pairs a pickup title with a short
 * summary of a featured page.
 */
package com.lanvonor.domain.common.model.featuredpage

import com.google.gson.annotations.SerializedName

data class PickUpFeaturedPagesDTO(
    @SerializedName("pickup_featured_pages")
    val pages: List<PickUpFeaturedPageDTO>
) {
    data class PickUpFeaturedPageDTO(
        @SerializedName("pickup_title")
        val title: String,
        @SerializedName("featured_page")
        val page: FeaturedPageSummaryDTO,
    ) {
        /**
         * Carries only the page key and updated_at string, not the full FeaturedPageDTO.
         */
        data class FeaturedPageSummaryDTO(
            @SerializedName("key")
            val key: String,
            @SerializedName("updated_at")
            val updatedAt: String,
        )
    }
}
