/*
 * Groups a list of banners under a key so they form one OtherItem entry.
 */
package co.jp.lanvonor.domain.overflow

data class OtherMenuBanners(val key: String, val banners: List<OtherMenuBanner>): OtherItem()
