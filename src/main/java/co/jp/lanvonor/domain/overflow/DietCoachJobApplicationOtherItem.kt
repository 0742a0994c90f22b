/*
 * URL-backed menu entry built only through createFrom, which returns null for a null or empty URL.
 */
package co.jp.lanvonor.domain.overflow

class DietCoachJobApplicationOtherItem private constructor(
    val url: String
) : OtherMenuButton() {
    companion object {
        fun createFrom(url: String?): DietCoachJobApplicationOtherItem? =
            url?.takeIf { it.isNotEmpty() }?.let(::DietCoachJobApplicationOtherItem)
    }
}
