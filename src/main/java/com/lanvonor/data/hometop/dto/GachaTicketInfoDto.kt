/*
 * Holds gained and gainable ticket counts as nullable, mutable fields parsed by Gson.
 */
package com.lanvonor.data.hometop.dto

import com.google.gson.annotations.SerializedName

data class GachaTicketInfoDto(
    @SerializedName("gained_tickets_count")
    var gainedTicketsCount: Int?,
    @SerializedName("gainable_tickets_count")
    var gainableTicketsCount: Int?,
)
