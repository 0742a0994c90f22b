package com.lanvonor.domain.popup

import co.jp.lanvonor.domain.popupnotification.PopupNotification

/**
 * 画面共通のインフォメーション情報
 *
 * @param id ID
 * @param name お知らせ名
 * @param data アプリ ガジェット
 */
class InformationView(
    override val id: String,
    val name: String,
    val data: Data,
    val accessToken: String?
) : PopupNotification {
    // 表示ルール
    override val type: PopupNotification.Type
        get() = PopupNotification.Type.GENERAL
}
