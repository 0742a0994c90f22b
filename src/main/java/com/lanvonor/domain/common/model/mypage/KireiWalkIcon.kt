/*
 * An icon URL with its width and height; having no annotations, Gson matches keys to property
 * names.
 */
package com.lanvonor.domain.common.model.mypage

data class KireiWalkIcon(
    val url: String,
    val width: Int,
    val height: Int,
) {
}
