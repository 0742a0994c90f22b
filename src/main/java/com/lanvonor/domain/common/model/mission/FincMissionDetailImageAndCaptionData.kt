/*
 * Payload for image-and-caption components, mapping the "caption", "url" and "image" keys of the
 * component's data object.
 */
package com.lanvonor.domain.common.model.mission

import com.lanvonor.domain.common.model.images.FincImage
import com.google.gson.annotations.SerializedName

data class FincMissionDetailImageAndCaptionData(
    @SerializedName("caption")
    val caption: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("image")
    val image: FincImage
) : FincMissionDetailData()
