package co.jp.lanvonor.domain.newtrial

/**
 * A Try content's detail page: the content itself and its blocks in order.
 */
data class TryDetail(
    val contentInfo: TryDetailInfo,
    val components: List<TryComponent>
) {
    /** True when the header carries a movie to play, as the detail screen's prepareMovie reads it. */
    fun hasMovieContent(): Boolean = contentInfo.header.movie?.movieUrl != null
}
