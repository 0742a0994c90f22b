/*
 * Converts the search screen's default payload into its domain model, as an RxJava Function that
 * can be passed to map. Concierge-tag entries and content-type entries each go through their own
 * carousel mapper. Entries whose converted content list is empty are dropped, and the hashtags are
 * wrapped as they are in a HashTagCarousel.
 */
package jp.co.lanvonor.fincapp.domain.network

import com.lanvonor.domain.common.model.search.FincTrySearchDefaultContents
import io.reactivex.functions.Function
import jp.co.lanvonor.fincapp.domain.model.search.HashTagCarousel
import jp.co.lanvonor.fincapp.domain.model.search.TrySearchDefaultContents
import jp.co.lanvonor.fincapp.domain.model.trial.TryContentsByConciergeTags
import jp.co.lanvonor.fincapp.domain.model.trial.TryContentsByContentTypes
import jp.co.lanvonor.fincapp.domain.network.trial.TryContentTypesCarouselMapper
import jp.co.lanvonor.fincapp.domain.network.trial.TryContentsCarouselMapper

class TrySearchDefaultContentsMapper : Function<FincTrySearchDefaultContents, TrySearchDefaultContents> {

    override fun apply(fincTrySearchDefaultContents: FincTrySearchDefaultContents): TrySearchDefaultContents {

        val tryContentsByConciergeTags = mutableListOf<TryContentsByConciergeTags>()
        val tryContentsByContentTypes = mutableListOf<TryContentsByContentTypes>()

        // Filtering runs after mapping, so emptiness is judged on the converted contentList. For
        // example, three tag entries where one maps to no content give two carousels. A new
        // carousel mapper is created on every call.
        tryContentsByConciergeTags.addAll(fincTrySearchDefaultContents.tryContents.map(
            TryContentsCarouselMapper()::apply
        ).filter { it.contentList.isNotEmpty() })

        tryContentsByContentTypes.addAll(fincTrySearchDefaultContents.tryContentsByContentTypes.map(
            TryContentTypesCarouselMapper()::apply
        ).filter { it.contentList.isNotEmpty() })

        return TrySearchDefaultContents(HashTagCarousel(fincTrySearchDefaultContents.hashtags), tryContentsByConciergeTags, tryContentsByContentTypes)
    }
}
