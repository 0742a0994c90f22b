/*
 * Gson model of the mile summary response: the current balance amount plus a list of upcoming
 * expirations, each with a date string and an amount, mapped by JSON key.
 */
package com.lanvonor.data.mile

import com.google.gson.annotations.SerializedName

data class MileSummaryDto(
    @SerializedName("balance")
    val balance: Balance,
    @SerializedName("expiring_miles")
    val expiringMiles: List<ExpiringMile>
) {
    data class Balance(
        @SerializedName("amount")
        val amount: Int
    )

    data class ExpiringMile(
        @SerializedName("date")
        val date: String,
        @SerializedName("amount")
        val amount: Int
    )
}
