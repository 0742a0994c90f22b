/*
 * Models what a promotion banner screen can show: nothing, or a text with a key and an optional
 * action. Each action variant carries the data needed for one kind of tap target.
 */
package com.lanvonor.domain.promotion.banner

sealed class PromotionBanner {
    object Empty : PromotionBanner()

    /**
     * The key is what PromotionBannerUseCase.sendReaction sends when reporting a reaction to this
     * banner.
     */
    data class TextContent(
        val key: String,
        val displayText: String,
        val action: Action?
    ) : PromotionBanner()

    sealed class Action {
        data class TryDetailAction(val permalinkHash: String) : Action()
        data class ExternalBrowserAction(val url: String, val withAuth: Boolean) : Action()
        data class InternalWebAction(val url: String, val withAuth: Boolean) : Action()
        data class MissionStartAction(val signature: String): Action()
    }
}
