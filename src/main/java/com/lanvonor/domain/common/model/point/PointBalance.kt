package com.lanvonor.domain.common.model.point

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * 특정 시점 기준 잔액 또는 사용, 적립 액수
 */
data class PointBalance(
    @SerializedName("amount") val amount: Int,
    @SerializedName("last_event_at") val date: Date
)
