package jp.co.lanvonor.fincapp.domain.model.search

/**
 * Groups the default search results; equality compares all three fields.
 */
data class TrySearchDefaultContents(
        val hashtagCarousel: HashTagCarousel,
        val conciergeTagsContents: List<FincHashtagContents>,
        val contentTypesContents: List<FincContent>
)
