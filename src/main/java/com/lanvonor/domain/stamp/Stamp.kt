/*
 * Holds a stamp's integer id with the URL of its image.
 */
package com.lanvonor.domain.stamp

data class Stamp(
    val id: Int,
    val imageUrl: String,
)
