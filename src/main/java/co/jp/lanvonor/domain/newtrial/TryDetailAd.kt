package co.jp.lanvonor.domain.newtrial

import com.lanvonor.domain.ads.BannerAdRequest

/**
 * A banner slot of the detail screen: its ad unit name, and the request once the unit is known.
 */
data class TryDetailAd(
    val unitName: String,
    var bannerAdRequest: BannerAdRequest?
)
