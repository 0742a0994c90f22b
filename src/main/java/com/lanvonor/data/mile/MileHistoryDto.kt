/*
 * Gson model of a mile history response: a nullable next_cursor string plus entries, each with its
 * event time kept as unparsed text, an integer amount and a title.
 */
package com.lanvonor.data.mile

import com.google.gson.annotations.SerializedName

data class MileHistoryDto(
    @SerializedName("next_cursor")
    val nextCursor: String?,
    @SerializedName("data")
    val data: List<Data>
) {

    data class Data(
        @SerializedName("event_at")
        val eventAt: String,
        @SerializedName("amount")
        val amount: Int,
        @SerializedName("title")
        val title: String
    )

}
