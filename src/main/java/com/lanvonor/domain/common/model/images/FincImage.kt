package com.lanvonor.domain.common.model.images

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * finc image domain model.
 *
 * @property originalImage original resolution
 * @property mediumImage down scale image.
 * @property smallImage small resolution
 */
class FincImage(
    @SerializedName("original")
    val originalImage: FincImageResource,
    @SerializedName("medium")
    val mediumImage: FincImageResource?,
    @SerializedName("small")
    val smallImage: FincImageResource?
) : FincMedia, Serializable {
    /**
     * Aspect ratio of this image imageResource (from original imageResource)
     */
    override val aspectRatio: Double
        get() = when (originalImage.width) {
            // Zero width returns 0.0 because BigDecimal division by zero throws. Otherwise
            // height/width is rounded up to three decimals, e.g. 1080/1920 = 0.5625 gives 0.563.
            0 -> 0.0
            else -> BigDecimal(originalImage.height)
                .divide(
                    BigDecimal(originalImage.width),
                    3,
                    RoundingMode.CEILING
                ).toDouble()
        }
}
