/*
 * Holds the normal video URL along with its dimensions.
 */
package com.lanvonor.domain.common

data class VideoData(
    val normal: VideoUrl
)
