/*
 * Sealed set of actions a home top banner can carry. The data classes hold the product id, article
 * id, permalink hash or URL the action needs, and the objects carry no data. UnknownAction is a
 * case with no payload.
 */
package com.lanvonor.domain.trytop

sealed interface HomeTopBannerAction {
    data class ShowFincMallProduct(
        val productId: Long
    ) : HomeTopBannerAction

    data class ShowFincMallArticle(
        val articleId: Long
    ) : HomeTopBannerAction

    data class ShowTryDetail(
        val permalinkHash: String
    ) : HomeTopBannerAction

    object ShowFitStatsLandingPage : HomeTopBannerAction

    object ShowFitStatsPage : HomeTopBannerAction

    data class ShowFincWebViewWithAuth(
        val url: String
    ) : HomeTopBannerAction

    object UnknownAction : HomeTopBannerAction
}
