/*
 * Holds a URL; createFrom gives null when the URL is null or empty, otherwise an item.
 */
package co.jp.lanvonor.domain.overflow

class BasicInfoOtherItem private constructor(
    val url: String
) : OtherMenuButton() {
    companion object {
        fun createFrom(url: String?): BasicInfoOtherItem? =
            url?.takeIf { it.isNotEmpty() }?.let(::BasicInfoOtherItem)
    }
}
