/*
 * Holds two nullable strings, each of which may be absent on its own.
 */
package com.lanvonor.domain.hometop

data class Badges(
    val gachaContent: String?,
    val stepsLotoContent: String?
)
