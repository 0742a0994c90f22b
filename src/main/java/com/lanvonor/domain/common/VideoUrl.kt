/*
 * Holds a video URL together with its width and height.
 */
package com.lanvonor.domain.common

data class VideoUrl(
    val url: String,
    val width: Int,
    val height: Int
)
