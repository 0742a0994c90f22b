/*
 * Groups home top figures; each field is nullable and may be absent.
 */
package com.lanvonor.domain.hometop

data class HomeTop(
    val stepsCount: Int?,
    val stepsGoalCount: Int?,
    val intakedCalorie: IntakedCalorie?,
    val consumedCalorie: ConsumedCalorie?,
    val gachaTicketInfo: GachaTicketInfo?,
)
