/*
 * Data variant with a header, an image, an optional action and uiTypeName.
 */
package com.lanvonor.domain.popup

import co.jp.lanvonor.domain.common.ImageAggregate

data class PromotionContent(
    val header: Header,
    val image: ImageAggregate,
    val action: Action?,
    override val uiTypeName: String
) : Data()
