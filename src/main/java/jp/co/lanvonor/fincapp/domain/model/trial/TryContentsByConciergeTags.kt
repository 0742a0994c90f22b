/*
 * Holds one Try carousel of contents grouped under a concierge tag, which grows as cursor pages
 * arrive. addPagingData appends a page's items to the private list and stores that page's cursor.
 * contentList exposes the same list as read-only, so readers see every appended item.
 */
package jp.co.lanvonor.fincapp.domain.model.trial

import co.jp.lanvonor.domain.common.CursorPagingResult
import co.jp.lanvonor.domain.trial.PartialTryContent

/**
 * Because this is a data class, equals and hashCode include the mutable list and cursor, so both
 * change after each added page.
 */
data class TryContentsByConciergeTags(
    val conciergeTag: String,
    val conciergeTagId: Int,
    override var cursor: Int?,
    private val partialTryContentList: MutableList<PartialTryContent>,
    val conciergeTagTryCarouselIdentifier: ConciergeTagTryCarouselIdentifier = ConciergeTagTryCarouselIdentifier(conciergeTagId),
    override var hasNextPage: Boolean
): TryContentsCarousel {
    override fun addPagingData(pagingResult: CursorPagingResult<PartialTryContent, Int>) {
        // New items go after the existing ones, so page order is kept and duplicates are not
        // filtered.
        partialTryContentList.addAll(pagingResult.data)
        this.cursor = pagingResult.cursor
    }

    override val carouselIdentifier: TryCarouselIdentifier
        get() = conciergeTagTryCarouselIdentifier
    override val titleText: String
        get() = conciergeTag
    override val contentList: List<PartialTryContent>
        get() = partialTryContentList
}
