package com.lanvonor.domain.ads

/**
 * An ad slot as the ad server lists it: the unit to request, how to request it and its size.
 */
data class AdUnit(
    val unitId: String,
    val unitName: String,
    val adRequestType: AdRequestType,
    val size: AdUnitSize?,
    val tamSlotId: String? = null,
    val tamAutoRefreshTime: Int? = null,
)
