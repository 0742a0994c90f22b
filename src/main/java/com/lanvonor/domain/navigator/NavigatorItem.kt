package com.lanvonor.domain.navigator

import co.jp.lanvonor.domain.common.ImageAggregate
import java.util.Date

/**
 * One notification of the notifications list; publishedAt is when it was last updated.
 */
data class NavigatorItem(
    val id: Long,
    val title: String,
    val message: String,
    val url: String,
    val isRead: Boolean,
    val publishedAt: Date,
    val icon: ImageType,
    val disLikeCount: Int,
    val filterCode: String,
    val isNew: Boolean,
    val thumbnailImageAggregate: ImageAggregate?
)
