/*
 * A letter content variant that carries a Video.
 */
package com.lanvonor.domain.letter

import com.lanvonor.domain.common.Video

data class VideoLetterContent(
    val video: Video
): LetterContent()
