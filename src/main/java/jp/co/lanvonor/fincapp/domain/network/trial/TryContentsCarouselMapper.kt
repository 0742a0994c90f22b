/*
 * Maps one paged carousel of try contents, grouped by concierge tag, into the domain model as an
 * RxJava Function. Each item goes through a PartialTryContentMapper created per call. Tag name and
 * id come from the carousel; the cursor and next-page flag come from its paging result.
 */
package jp.co.lanvonor.fincapp.domain.network.trial

import co.jp.lanvonor.data.trial.PartialTryContentMapper

import com.lanvonor.domain.common.model.search.FincPagingTryContentsCarousel

import io.reactivex.functions.Function

import jp.co.lanvonor.fincapp.domain.model.trial.TryContentsByConciergeTags

class TryContentsCarouselMapper : Function<FincPagingTryContentsCarousel, TryContentsByConciergeTags> {

    override fun apply(fincTryContentsCarousel: FincPagingTryContentsCarousel): TryContentsByConciergeTags {
        val tryContentMapper = PartialTryContentMapper()

        val tryContents = fincTryContentsCarousel.pagingResult.data.map { fincTryContent ->
            tryContentMapper.apply(fincTryContent)
        }

        return TryContentsByConciergeTags(
            conciergeTag = fincTryContentsCarousel.conciergeTag,
            conciergeTagId = fincTryContentsCarousel.conciergeTagId,
            cursor = fincTryContentsCarousel.pagingResult.cursor,
            partialTryContentList = tryContents.toMutableList(),
            hasNextPage = fincTryContentsCarousel.pagingResult.hasNextPage()
        )
    }
}
