/*
 * Groups three size variants of one banner image, each with URL details.
 */
package co.jp.lanvonor.domain.overflow

data class OtherMenuBannerImage(
    val originalImage: OtherMenuBannerUrl,
    val mediumImage: OtherMenuBannerUrl,
    val smallImage: OtherMenuBannerUrl
)
