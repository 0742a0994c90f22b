package com.lanvonor.domain.popup

import co.jp.lanvonor.domain.common.ImageAggregate

/**
 * 画面共通のダイアログ
 *
 * @param header ヘッダーエリア
 * @param image 画像エリア
 * @param footer フッターエリア
 */
data class ImageWithHeaderAndButtons(
    val header: Header,
    val image: ImageAggregate,
    val footer: Footer,
    override val uiTypeName: String
) : Data()
