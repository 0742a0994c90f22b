/*
 * Pairs a FincCarouselFeaturedDataType from the "type" key with an optional "data" payload that
 * may be null.
 */
package com.lanvonor.domain.common.model.newtrial

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FincCarouselFeaturedItem(
    @SerializedName("type") val type: FincCarouselFeaturedDataType,
    @SerializedName("data") val data: FincCarouselFeaturedData?
) : Serializable
