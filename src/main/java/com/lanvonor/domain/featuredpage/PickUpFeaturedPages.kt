/*
 * Models titled pick-up pages whose summaries flag changes against a cached update time.
 */
package com.lanvonor.domain.featuredpage

import org.threeten.bp.OffsetDateTime

data class PickUpFeaturedPages(
    val pages: List<PickUpFeaturedPage>
) {
    data class PickUpFeaturedPage(
        val pickUpTitle: String,
        val page: FeaturedPageSummary,
    ) {
        data class FeaturedPageSummary(
            val key: String,
            val updatedAt: OffsetDateTime,
            val lastCachedUpdatedAt: OffsetDateTime?
        ) {
            /**
             * True with no cached time or a strictly later updatedAt; equal times give false.
             */
            val isFeatureUpdated: Boolean = lastCachedUpdatedAt
                ?.let { updatedAt.isAfter(lastCachedUpdatedAt) } ?: true
        }
    }
}
