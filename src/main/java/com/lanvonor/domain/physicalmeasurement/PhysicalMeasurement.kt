/*
 * Holds optional height and weight, resolving each once at construction to a fallback of 160 or 60
 * when null.
 */
package com.lanvonor.domain.physicalmeasurement

data class PhysicalMeasurement(private val height: Float?, private val weight: Float?) {
    val heightOrDefault: Float = height ?: DEFAULT_HEIGHT
    val weightOrDefault: Float = weight ?: DEFAULT_WEIGHT

    companion object {
        private const val DEFAULT_HEIGHT: Float = 160F
        private const val DEFAULT_WEIGHT: Float = 60F
    }
}
