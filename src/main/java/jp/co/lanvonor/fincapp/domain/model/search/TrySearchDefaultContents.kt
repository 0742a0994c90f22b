/*
 * Groups a hashtag carousel with contents by concierge tags and by content types, so they are
 * passed around as one value with equality over all three.
 */
package jp.co.lanvonor.fincapp.domain.model.search

import jp.co.lanvonor.fincapp.domain.model.trial.TryContentsByConciergeTags
import jp.co.lanvonor.fincapp.domain.model.trial.TryContentsByContentTypes

data class TrySearchDefaultContents(
        val hashtagCarousel: HashTagCarousel,
        val conciergeTagsContents: List<TryContentsByConciergeTags>,
        val contentTypesContents: List<TryContentsByContentTypes>
)
