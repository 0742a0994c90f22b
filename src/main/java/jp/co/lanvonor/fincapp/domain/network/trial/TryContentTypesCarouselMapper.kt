/*
 * Maps one paged carousel of try contents, grouped by content type, into the domain model as an
 * RxJava Function. Each item goes through a PartialTryContentMapper created per call. The display
 * name and content type come from the carousel; the cursor and next-page flag come from its paging
 * result.
 */
package jp.co.lanvonor.fincapp.domain.network.trial

import co.jp.lanvonor.data.trial.PartialTryContentMapper

import com.lanvonor.domain.common.model.search.FincPagingTryContentTypesCarousel

import io.reactivex.functions.Function

import jp.co.lanvonor.fincapp.domain.model.trial.TryContentsByContentTypes

class TryContentTypesCarouselMapper : Function<FincPagingTryContentTypesCarousel, TryContentsByContentTypes> {

    override fun apply(fincTryContentTypesCarousel: FincPagingTryContentTypesCarousel): TryContentsByContentTypes {
        val tryContentMapper = PartialTryContentMapper()

        val tryContents = fincTryContentTypesCarousel.pagingResult.data.map { fincTryContent ->
            tryContentMapper.apply(fincTryContent)
        }

        return TryContentsByContentTypes(
            displayName = fincTryContentTypesCarousel.displayName,
            contentType = fincTryContentTypesCarousel.contentType,
            cursor = fincTryContentTypesCarousel.pagingResult.cursor,
            partialTryContentList = tryContents.toMutableList(),
            hasNextPage = fincTryContentTypesCarousel.pagingResult.hasNextPage()
        )
    }
}
