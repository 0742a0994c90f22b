/*
 * Section title row; its id is built from the title, and the two show checks hide the title or
 * caption when it is null or empty.
 */
package jp.co.lanvonor.fincapp.ui.featuredpage

import com.lanvonor.domain.featuredpage.FeaturedPage

data class TryContentTitleViewData(
    val title: String?,
    val caption: String?,
    val theme: FeaturedPage.Theme,
    override val viewId: String = "content title $title"
):FeaturedPageSectionViewData() {
    fun isShowTitle() = !title.isNullOrEmpty()
    fun isShowCaption() = !caption.isNullOrEmpty()
}
