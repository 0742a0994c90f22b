/*
 * URL-backed menu entry built only through createFrom, which returns null when the URL is null or
 * empty.
 */
package co.jp.lanvonor.domain.overflow

class DietCoachManualExaminationOtherItem private constructor(
    val url: String
) : OtherMenuButton() {
    companion object {
        fun createFrom(url: String?): DietCoachManualExaminationOtherItem? =
            url?.takeIf { it.isNotEmpty() }?.let(::DietCoachManualExaminationOtherItem)
    }
}
