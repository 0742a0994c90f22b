/*
 * Maps video DTOs to domain models, going from VideoDTO through its data down to VideoUrl, and
 * converting the thumbnail with toImageAggregate.
 */
@file:JvmName("VideoKt")

package com.lanvonor.domain.common

import co.jp.lanvonor.domain.common.toImageAggregate

import com.lanvonor.domain.common.model.VideoDTO
import com.lanvonor.domain.common.model.VideoDataDTO
import com.lanvonor.domain.common.model.VideoUrlDTO

fun VideoDTO.toVideo() =
    Video(
        duration = this.duration,
        data = this.data.convertToVideoData(),
        thumbnail = this.thumbnail.toImageAggregate()
    )

fun VideoDataDTO.convertToVideoData(): VideoData {
    val normal = this.normal.convertToVideoUrl()

    return VideoData(normal = normal)
}

/**
 * Copies the url, width and height one field at a time, without checking them.
 */
fun VideoUrlDTO.convertToVideoUrl(): VideoUrl {
    return VideoUrl(url = this.url, width = this.width, height = this.height)
}
