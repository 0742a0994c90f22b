/*
 * Describes one point history entry; the JSON title field fills description, and the event time
 * stays text.
 */
package com.lanvonor.domain.common.model.point

import com.google.gson.annotations.SerializedName

data class FincPointHistory(
    @SerializedName("amount") val amount:Int,
    @SerializedName("event_at") val eventAt:String,
    @SerializedName("title") val description: String

)
