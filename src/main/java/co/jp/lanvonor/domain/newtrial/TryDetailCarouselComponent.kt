/*
 * Wraps carousel data and a log identifier as a try component.
 */
package co.jp.lanvonor.domain.newtrial

class TryDetailCarouselComponent(
        override val data: TryDetailCarousel, override val logIdentifier: String) : TryComponent(), TryItemComponent<TryDetailCarousel> {
    fun findBy(contentId: Int, contentType: String): TryDetailCarouselItemComponent? {
        data.results.forEach {
            // Id and type must both match; the first match in results order wins, and null means
            // none matched.
            if (it.data.contentId == contentId && it.data.contentType == contentType) {
                return it
            }
        }
        return null
    }
}
