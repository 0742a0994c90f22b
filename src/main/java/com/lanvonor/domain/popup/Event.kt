/*
 * Defines the events a popup element can raise. A custom-scheme URL event parses its string once,
 * at construction, and picks either a subscription-store action or an open-URL action. The mission
 * detail event wraps its key in a navigation action. Both derived actionType values sit outside
 * the constructor, so data-class equality ignores them.
 */
package com.lanvonor.domain.popup

import android.net.Uri

import com.lanvonor.domain.subscriptionStore.SubscriptionStoreRequest

sealed interface Event {
    /**
     * Web側でPostMessageができない場合のイベント
     * 外部のアプリの起動などスキームから判別するイベント
     */
    data class CustomSchemeUrlEvent(private val url: String) : Event {
        val actionType: ActionType

        init {
            val uri = Uri.parse(url)
            when {
                // 有償商品ストア
                SubscriptionStoreRequest.isSubscriptionStore(uri) -> {
                    actionType = SubscriptionStore(url)
                }
                else -> {
                    // Every URL that the store check rejects becomes a plain OpenUrl action.
                    actionType = OpenUrl(url)
                }
            }
        }
    }

    /**
     * 閉じるボタンやキャンセルボタンが押されたときのイベント
     */
    data object Close: Event

    data class ShowFincWebViewWithAuth(val url: String) : Event

    /**
     * ミッションの各チャレンジ詳細画面への遷移イベント
     */
    data class TransitionMissionProgramDetailEvent(private val uniqueKey: String) : Event {
        val actionType: TransitionMissionProgramDetail = TransitionMissionProgramDetail(uniqueKey)
    }
}
