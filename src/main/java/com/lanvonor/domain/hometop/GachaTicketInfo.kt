/*
 * Pairs two nullable ticket counts, gained and gainable, with no check between them.
 */
package com.lanvonor.domain.hometop

data class GachaTicketInfo(
    val gainedTicketsCount: Int?,
    val gainableTicketsCount: Int?
)
