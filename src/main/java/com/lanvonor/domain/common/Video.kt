/*
 * Holds a video's duration, its playable data and a thumbnail image.
 */
package com.lanvonor.domain.common

import co.jp.lanvonor.domain.common.ImageAggregate

data class Video(
    val duration: Int,
    val data: VideoData,
    val thumbnail: ImageAggregate
)
