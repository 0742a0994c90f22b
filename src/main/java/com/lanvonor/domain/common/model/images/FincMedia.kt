/*
 * Any media type exposes its aspect ratio as a Double.
 */
package com.lanvonor.domain.common.model.images

interface FincMedia {
    val aspectRatio: Double
}
