/*
 * One image variant with its main URL, optional thumbnail URLs, and width and height.
 */
package co.jp.lanvonor.domain.overflow

data class OtherMenuBannerUrl(
    val url: String,
    val thumbUrl: String?,
    val thumbSmallUrl: String?,
    val width: Int,
    val height: Int
)
