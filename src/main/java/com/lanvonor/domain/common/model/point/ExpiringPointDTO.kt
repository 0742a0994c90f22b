/*
 * Holds a point amount with its expiry date kept as raw text rather than a Date.
 */
package com.lanvonor.domain.common.model.point

import com.google.gson.annotations.SerializedName

data class ExpiringPointDTO(
    @SerializedName("amount") val amount: Int,
    @SerializedName("expires_date") val expiresDate:String)
