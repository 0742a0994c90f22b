/*
 * Describes one image by its URL and integer width and height.
 */
package com.lanvonor.domain.navigator

data class ImageItem(
    val url: String,
    val width: Int,
    val height: Int
)
