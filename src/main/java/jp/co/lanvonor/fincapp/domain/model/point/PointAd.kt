/*
 * A row of the point details list holding an optional banner ad request.
 */
package jp.co.lanvonor.fincapp.domain.model.point

import com.lanvonor.domain.ads.BannerAdRequest

data class PointAd(
    val bannerAd: BannerAdRequest?
) : PointDetail()
