/*
 * Image block of a letter, where aspect is height over width, so 600 by 400 gives 1.5.
 */
package com.lanvonor.domain.letter

import co.jp.lanvonor.domain.common.ImageAggregate

data class ImageLetterContent(val image: ImageAggregate) : LetterContent() {

    val aspect =
        image.originalImage.height.toFloat() / image.originalImage.width
}
