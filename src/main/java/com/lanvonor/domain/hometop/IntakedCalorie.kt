/*
 * Carries a calorie total, which is null when no total is given.
 */
package com.lanvonor.domain.hometop

data class IntakedCalorie (
    val total: Int?
)
