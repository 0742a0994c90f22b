package com.lanvonor.domain.common.model.newtrial

import com.google.gson.annotations.SerializedName

/**
 * The featured carousel's payload as the server sends it (read, not yet mapped to a component).
 */
data class FincTryCarouselFeatured(
    @SerializedName("items") val items: List<FincCarouselFeaturedItem>
) : FincTryComponentData
