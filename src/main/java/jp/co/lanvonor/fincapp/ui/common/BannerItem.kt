/*
 * Holds a banner URL with an optional height and width.
 */
package jp.co.lanvonor.fincapp.ui.common

data class BannerItem(
    val bannerUrl: String,
    val height: Int?,
    val width: Int?
)
