/*
 * Holds two ImageType values, one named active and one named inactive.
 */
package com.lanvonor.domain.navigator

data class Image(
    val active: ImageType,
    val inactive: ImageType
)
