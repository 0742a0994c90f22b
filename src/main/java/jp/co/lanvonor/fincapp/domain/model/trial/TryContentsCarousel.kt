package jp.co.lanvonor.fincapp.domain.model.trial

import co.jp.lanvonor.domain.common.CursorPagingResult
import co.jp.lanvonor.domain.trial.PartialTryContent

/**
 * The list is raw, so callers must cast its elements themselves.
 */
interface TryContentsCarousel {
    val hasNextPage: Boolean
    val contentList: List<PartialTryContent>
    val cursor: Int?
    val carouselIdentifier: TryCarouselIdentifier
    val titleText: String

    fun addPagingData(pagingResult: CursorPagingResult<PartialTryContent, Int>)
}
