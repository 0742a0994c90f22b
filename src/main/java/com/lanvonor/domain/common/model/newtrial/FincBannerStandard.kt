/*
 * Nests the banner_data object as a BannerData inside a FincTryComponentData.
 */
package com.lanvonor.domain.common.model.newtrial

import com.google.gson.annotations.SerializedName

data class FincBannerStandard(
    @SerializedName("banner_data") val bannerData: BannerData
) : FincTryComponentData
