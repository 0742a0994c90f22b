/*
 * Video part of a letter, holding a VideoDTO under the JSON key video.
 */
package com.lanvonor.domain.common.model.letter

import com.lanvonor.domain.common.model.VideoDTO
import com.google.gson.annotations.SerializedName

data class VideoLetterContentDTO(
    @SerializedName("video")
    val video: VideoDTO,
) : LetterContentDTO()
