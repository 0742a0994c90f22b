/*
 * Wraps a single ImageItem, stored as original, in one immutable value.
 */
package com.lanvonor.domain.navigator

data class ImageType(
    val original: ImageItem
)
