package jp.co.lanvonor.fincapp.domain.model.search

/**
 * Data class, so equality compares the hashtag lists element by element.
 */
data class HashTagCarousel(val hashtags: List<FincHashtag>)
