/*
 * Describes one titled batch of points and the date it expires, mapped from JSON.
 */
package com.lanvonor.domain.common.model.point

import com.google.gson.annotations.SerializedName
import java.util.Date

data class ExpirePoint(
    @SerializedName("expire_at") val expireAt: Date,
    @SerializedName("amount") val amount: Int,
    @SerializedName("title") val title: String
)
