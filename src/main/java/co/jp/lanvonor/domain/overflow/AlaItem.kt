/*
 * Wraps a URL; createFrom returns null for null or empty input, otherwise a new item.
 */
package co.jp.lanvonor.domain.overflow

class AlaItem private constructor(
    val url: String
) : OtherMenuButton() {
    companion object {
        fun createFrom(url: String?): AlaItem? =
            url?.takeIf { it.isNotEmpty() }?.let(::AlaItem)
    }
}
