/*
 * Maps an AdUnit to the BannerAdRequest variant that matches its request type, passing the
 * provider payload and optional size through.
 */
@file:JvmName("AdRequestKt")

package com.lanvonor.domain.ads

fun AdUnit.toBannerAdRequest(providerAdRequestPayload: String?): BannerAdRequest {
    // Stays null when the unit has no size.
    val size = size?.let { BannerAdRequest.Size(it.width, it.height) }
    return when (adRequestType) {
        AdRequestType.DFP -> BannerAdRequest.GamDFP(
            unitId = this.unitId,
            adUnitName = this.unitName,
            providerAdRequest = providerAdRequestPayload,
            size = size
        )
        // AdMob requests carry none of the unit's fields.
        AdRequestType.AD_MOB -> BannerAdRequest.Admob
        // A TAM unit without tamSlotId falls back to a GamDFP request with the same unit, payload
        // and size, dropping tamAutoRefreshTime.
        AdRequestType.TAM -> tamSlotId?.let { slotId ->
            BannerAdRequest.Tam(
                bidSlotIdentifier = slotId,
                unitId = this.unitId,
                adUnitName = this.unitName,
                providerAdRequest = providerAdRequestPayload,
                size = size,
                refreshTime = tamAutoRefreshTime
            )
        } ?: BannerAdRequest.GamDFP(
            unitId = this.unitId,
            adUnitName = unitName,
            providerAdRequest = providerAdRequestPayload,
            size = size
        )
    }
}
