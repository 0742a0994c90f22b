/*
 * Groups the balance, regular and limited expiring points, and event banners into one model.
 */
package com.lanvonor.domain.common.model.point

import com.lanvonor.domain.common.model.v4.FincBanners
import com.google.gson.annotations.SerializedName

/**
 * The expiring key fills expiredDateList; only banners is declared nullable.
 */
data class PointBalanceSheet(
    @SerializedName("balance") val balance: PointBalance,
    @SerializedName("expiring") val expiredDateList: List<ExpirePoint>,
    @SerializedName("limited_expiring") val limitedExpiringList: List<ExpirePoint>,
    @SerializedName("event_banners")  val banners: List<FincBanners.FincBanner>?
)
