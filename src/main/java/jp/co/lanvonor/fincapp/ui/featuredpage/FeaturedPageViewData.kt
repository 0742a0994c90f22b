/*
 * Holds one featured page's sections and its background colour int.
 */
package jp.co.lanvonor.fincapp.ui.featuredpage

data class FeaturedPageViewData(
    val list: List<FeaturedPageSectionViewData>,
    val bgColor: Int
)
