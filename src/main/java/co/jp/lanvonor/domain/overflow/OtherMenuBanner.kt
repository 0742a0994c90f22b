/*
 * Banner record holding an id, an optional campaign name, image variants and a target URL.
 */
package co.jp.lanvonor.domain.overflow

data class OtherMenuBanner(
    val id: Int,
    val campaignName: String?,
    val bannerImage: OtherMenuBannerImage,
    val url: String
)
