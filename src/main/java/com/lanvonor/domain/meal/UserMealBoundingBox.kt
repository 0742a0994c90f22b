/*
 * Serializable value type with four Float coordinates that is compared by value.
 */
package com.lanvonor.domain.meal

import java.io.Serializable

data class UserMealBoundingBox(
    val x1: Float,
    val y1: Float,
    val x2: Float,
    val y2: Float,
) : Serializable
