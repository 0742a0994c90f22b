package com.lanvonor.domain.popup

/**
 * ボタンエリアに配置するボタン
 * @param title ボタンの文言
 * @param event 押下時のイベント
 */
data class Button(
    val title: String,
    val event: Event?
)
