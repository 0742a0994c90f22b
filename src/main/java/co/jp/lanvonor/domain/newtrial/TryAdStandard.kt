/*
 * Holds the list of banners that make up one standard ad.
 */
package co.jp.lanvonor.domain.newtrial

import co.jp.lanvonor.domain.banner.Banner

data class TryAdStandard(
    val banners: List<Banner>
)
