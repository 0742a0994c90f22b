/*
 * Holds one Try carousel of contents of a single content type, with displayName as its title. Each
 * page passed to addPagingData is appended to the private list, and the cursor moves to that
 * page's value. The identifier is built by default from the content type.
 */
package jp.co.lanvonor.fincapp.domain.model.trial

import co.jp.lanvonor.domain.common.CursorPagingResult
import co.jp.lanvonor.domain.trial.PartialTryContent

/**
 * Because this is a data class, equality and hashCode cover the growing list and the cursor.
 */
data class TryContentsByContentTypes(
    val displayName: String,
    val contentType: String,
    override var cursor: Int?,
    private val partialTryContentList: MutableList<PartialTryContent>,
    val contentTypeTryCarouselIdentifier: ContentTypeTryCarouselIdentifier = ContentTypeTryCarouselIdentifier(contentType),
    override var hasNextPage: Boolean
): TryContentsCarousel {
    override fun addPagingData(pagingResult: CursorPagingResult<PartialTryContent, Int>) {
        partialTryContentList.addAll(pagingResult.data)
        this.cursor = pagingResult.cursor
    }

    override val carouselIdentifier: TryCarouselIdentifier
        get() = contentTypeTryCarouselIdentifier
    override val titleText: String
        get() = displayName
    override val contentList: List<PartialTryContent>
        get() = partialTryContentList
}
