package com.lanvonor.domain.common.model.letter

import com.lanvonor.domain.common.model.LegacyImageDTO
import com.google.gson.annotations.SerializedName

/**
 * Letter content with image
 *
 * @property image image resource object, see [LegacyImageDTO]
 */
data class ImageLetterContentDTO(
    @SerializedName("image")
    val image: LegacyImageDTO
) : LetterContentDTO()
