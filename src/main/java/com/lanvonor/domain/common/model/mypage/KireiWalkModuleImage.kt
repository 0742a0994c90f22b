/*
 * An image URL with its width and height.
 */
package com.lanvonor.domain.common.model.mypage

data class KireiWalkModuleImage(
    val url: String,
    val width: Int,
    val height: Int,
) {
}
