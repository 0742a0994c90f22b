/*
 * Converts the remote pick-up pages DTO into the domain PickUpFeaturedPages model. Each page keeps
 * its title, and its summary's updatedAt string is parsed into an OffsetDateTime.
 * lastCachedUpdatedAt is set to null at this stage.
 */
package com.lanvonor.data.featuredpage

import com.lanvonor.domain.common.model.featuredpage.PickUpFeaturedPagesDTO
import com.lanvonor.domain.featuredpage.PickUpFeaturedPages
import com.lanvonor.domain.featuredpage.PickUpFeaturedPagesRepository
import io.reactivex.Single
import org.threeten.bp.OffsetDateTime

class PickUpFeaturedPagesRepositoryImpl internal constructor(
    val store: PickUpFeaturedPagesRemoteDataStore
) : PickUpFeaturedPagesRepository {
    override fun getPickUpFeaturedPages(): Single<PickUpFeaturedPages> =
        store.getPickUpFeaturedPages()
            .map { it.toPickUpFeaturedPage() }
}

private fun PickUpFeaturedPagesDTO.toPickUpFeaturedPage() =
    PickUpFeaturedPages(pages.map {
        PickUpFeaturedPages.PickUpFeaturedPage(
            pickUpTitle = it.title,
            page = it.page.toFeaturedPageSummary()
        )
    })

/**
 * OffsetDateTime.parse throws if the string lacks an offset or is malformed, and because this runs
 * inside the Rx map, that error reaches subscribers as onError.
 */
private fun PickUpFeaturedPagesDTO.PickUpFeaturedPageDTO.FeaturedPageSummaryDTO.toFeaturedPageSummary() =
    PickUpFeaturedPages.PickUpFeaturedPage.FeaturedPageSummary(
        key = key,
        updatedAt = OffsetDateTime.parse(updatedAt),
        lastCachedUpdatedAt = null
    )
