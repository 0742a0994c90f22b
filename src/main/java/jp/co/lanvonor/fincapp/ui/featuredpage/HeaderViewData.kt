/*
 * Header row for the featured page; a null header serves as the loading placeholder, and the id
 * joins "header" with the cover image URL, giving "header null" when there is none.
 */
package jp.co.lanvonor.fincapp.ui.featuredpage

import com.lanvonor.domain.featuredpage.FeaturedPage

data class HeaderViewData(
    val headerSection: FeaturedPage.Header?,
    override val viewId: String = "header ${headerSection?.cover?.image?.originalImage?.url}"
) : FeaturedPageSectionViewData()
