/*
 * URL-backed menu entry built only through createFrom; a null or empty URL yields null.
 */
package co.jp.lanvonor.domain.overflow

class DietCoachManualOtherItem private constructor(
    val url: String
) : OtherMenuButton() {
    companion object {
        fun createFrom(url: String?): DietCoachManualOtherItem? =
            url?.takeIf { it.isNotEmpty() }?.let(::DietCoachManualOtherItem)
    }
}
