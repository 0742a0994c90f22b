package com.lanvonor.domain.navigator

/**
 * A filter tab of the notifications list, with its active and inactive icons; isNew marks unseen
 * notifications under it.
 */
data class NavigatorFilter(
    val id: String,
    val name: String,
    val image: Image,
    val isNew: Boolean
) {
    data class Image(val active: ImageType, val inactive: ImageType)

    data class ImageType(val original: ImageItem)

    data class ImageItem(val url: String, val width: Int, val height: Int)
}
