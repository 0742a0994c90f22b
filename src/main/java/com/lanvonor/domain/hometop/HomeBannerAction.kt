/*
 * Closed set of actions a home banner can carry; object variants hold no data, while each data
 * class holds the ID, URL or key its target needs.
 */
package com.lanvonor.domain.hometop

/**
 * Sealed, so a when over these variants can be exhaustive without an else branch.
 */
sealed interface HomeBannerAction {
    object ShowFitStatsLandingPage : HomeBannerAction
    object ShowFitStatsPage : HomeBannerAction
    data class ShowFincMallArticle(val articleId: Long) : HomeBannerAction
    data class ShowFincMallProduct(val productId: Long) : HomeBannerAction
    data class ShowFincWebViewWithAuth(val url: String) : HomeBannerAction
    data class OpenExternalBrowserWithoutAuth(val url: String) : HomeBannerAction
    data class TransitionMissionProgramDetail(val uniqueKey: String) : HomeBannerAction
    data class ShowTryDetail(val permalinkHash: String) : HomeBannerAction
    object UnknownAction : HomeBannerAction
}
