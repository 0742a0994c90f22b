package com.lanvonor.domain.common.model.images

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * General finc imageResource domain model
 *
 * @property url imageResource url
 * @property width imageResource width in pixel
 * @property height imageResource height in pixel
 */
data class FincImageResource(
    @SerializedName("url")
    val url: String,
    @SerializedName("width")
    val width: Int,
    @SerializedName("height")
    val height: Int
) : Serializable {
}
