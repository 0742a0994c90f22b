package jp.co.lanvonor.fincapp.domain.model.point

import co.jp.lanvonor.domain.banner.Banner

/**
 * The event banners shown as one pager row among the point details.
 */
data class PointEventBanners(
    val list: List<Banner>
) : PointDetail()
