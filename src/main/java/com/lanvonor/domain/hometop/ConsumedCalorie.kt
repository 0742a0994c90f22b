/*
 * Holds a single nullable total, so null stays distinct from zero.
 */
package com.lanvonor.domain.hometop

data class ConsumedCalorie(
    val total: Int?
)
