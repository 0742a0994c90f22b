package com.lanvonor.domain.trytop

import co.jp.lanvonor.domain.common.ImageAggregate

/**
 * ホーム上部のバナー
 */
data class HomeTopBanner(
    val code: String,
    val image: ImageAggregate,
    val action: HomeTopBannerAction
)
