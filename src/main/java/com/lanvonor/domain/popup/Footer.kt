package com.lanvonor.domain.popup

/**
 * Footer
 * @param isOverImage 画像上に被せる
 * @param buttons ボタン配列
 */
data class Footer(
    val isOverImage: Boolean,
    val buttons: List<Button>
)
