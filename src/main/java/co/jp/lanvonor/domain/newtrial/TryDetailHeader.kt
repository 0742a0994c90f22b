/*
 * Immutable header data for a try detail, in which the movie may be null.
 */
package co.jp.lanvonor.domain.newtrial

import co.jp.lanvonor.domain.common.FincImage
import co.jp.lanvonor.domain.common.Movie

data class TryDetailHeader(
        val title: String,
        val image: FincImage,
        val movie: Movie?,
        val tryLikeCount: Int
)
