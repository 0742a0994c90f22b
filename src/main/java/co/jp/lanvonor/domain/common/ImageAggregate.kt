/*
 * Groups an original image with optional medium and small variants, built from a legacy DTO.
 */
package co.jp.lanvonor.domain.common

import com.lanvonor.domain.common.model.LegacyImageDTO
import java.io.Serializable

data class ImageAggregate(
    val originalImage: Image,
    val mediumImage: Image?,
    val smallImage: Image?
) : Serializable

/**
 * Original is always converted, while medium and small stay null when absent.
 */
fun LegacyImageDTO.toImageAggregate() : ImageAggregate =
ImageAggregate(
    original.toImage(),
    medium?.toImage(),
    small?.toImage()
)
