package com.lanvonor.domain.trial

import co.jp.lanvonor.domain.common.ImageAggregate
import co.jp.lanvonor.domain.common.MediaInterface

/**
 * What a featured page shows of a Try content: title, author, thumbnail and counts.
 */
data class TryContentSummary(
    val permalinkHash: String,
    val title: String,
    val author: Author,
    val isMovie: Boolean,
    val mediaInterface: MediaInterface,
    val tryCommentsCount: Int,
    val tryPageViewCount: Int
) {
    data class Author(
        val displayName: String,
        val image: ImageAggregate
    )
}
