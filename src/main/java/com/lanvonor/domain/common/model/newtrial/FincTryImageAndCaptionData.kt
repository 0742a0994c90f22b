/*
 * Pairs an image with a caption string for a try component, with both values filled by Gson from
 * JSON keys.
 */
package com.lanvonor.domain.common.model.newtrial

import com.lanvonor.domain.common.model.images.FincImage
import com.google.gson.annotations.SerializedName

/**
 * The url property is the only one declared nullable.
 */
data class FincTryImageAndCaptionData(
    @SerializedName(value = "image")
    val image: FincImage,
    @SerializedName(value = "caption")
    val caption: String,
    @SerializedName(value = "url")
    val url: String?,
) : FincTryComponentData
