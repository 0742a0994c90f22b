/*
 * Holds an image URL together with its width and height.
 */
package com.lanvonor.domain.newchat

data class S3Image(
    val imageUrl: String,
    val width: Int,
    val height: Int
)
