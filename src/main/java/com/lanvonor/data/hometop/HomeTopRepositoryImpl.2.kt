package com.lanvonor.data.hometop

import android.net.Uri
import com.lanvonor.data.hometop.dto.BadgesDto
import com.lanvonor.data.hometop.dto.HomeBelowBannersDto
import com.lanvonor.data.hometop.dto.HomeTopBannersDto
import com.lanvonor.data.hometop.dto.HomeTopDto
import com.lanvonor.domain.hometop.Badges
import com.lanvonor.domain.hometop.ConsumedCalorie
import com.lanvonor.domain.hometop.GachaTicketInfo
import com.lanvonor.domain.hometop.HomeBanner
import com.lanvonor.domain.hometop.HomeBannerAction
import com.lanvonor.domain.hometop.HomeBanners
import com.lanvonor.domain.hometop.HomeTop
import com.lanvonor.domain.hometop.Image
import com.lanvonor.domain.hometop.IntakedCalorie

/**
 * The banner order from the response is kept, and an empty list gives empty HomeBanners.
 */
internal fun HomeTopBannersDto.toDomain(): HomeBanners =
    HomeBanners(
        homeBanners = this.homeTopBanners.map { dto: HomeTopBannersDto.HomeTopBannerDTO -> dto.toDomain() }
    )

internal fun HomeBelowBannersDto.toDomain(): HomeBanners =
    HomeBanners(
        homeBanners = this.homeBelowBanners.map { dto: HomeBelowBannersDto.HomeBelowBannerDTO -> dto.toDomain() }
    )

/**
 * Top banners read every action payload from the shared action.data object. A missing payload
 * field downgrades the banner to UnknownAction rather than failing the whole list.
 */
private fun HomeTopBannersDto.HomeTopBannerDTO.toDomain(): HomeBanner =
    HomeBanner(
        code = this.code,
        image = Image(uri = Uri.parse(this.image.original.url)),
        action = when (action.type) {
            "show_fitstats_landing_page" -> HomeBannerAction.ShowFitStatsLandingPage
            "show_fitstats_page" -> HomeBannerAction.ShowFitStatsPage
            "show_try_detail" -> {
                // A show_try_detail banner without a permalink hash still maps, as UnknownAction.
                this.action.data?.tryDetailPermalinkHash?.let { HomeBannerAction.ShowTryDetail(tryDetailPermalinkHash = it) } ?: HomeBannerAction.UnknownAction
            }
            "show_finc_webview_with_auth" -> {
                this.action.data?.url?.let { HomeBannerAction.ShowFincWebViewWithAuth(url = it) } ?: HomeBannerAction.UnknownAction
            }
            "show_finc_mall_product" -> {
                // The product and article ids are converted with toLong() before they are wrapped.
                this.action.data?.fincMallProductId?.let { HomeBannerAction.ShowFincMallProduct(productId = it.toLong()) } ?: HomeBannerAction.UnknownAction
            }
            "show_finc_mall_article" -> {
                this.action.data?.fincMallArticleId?.let { HomeBannerAction.ShowFincMallArticle(articleId = it.toLong()) } ?: HomeBannerAction.UnknownAction
            }
            else -> HomeBannerAction.UnknownAction
        },
    )

/**
 * Below banners take their payload from a separate detail object per action type, not from a
 * shared data field. An absent detail or url gives UnknownAction.
 */
private fun HomeBelowBannersDto.HomeBelowBannerDTO.toDomain(): HomeBanner =
    HomeBanner(
        code = this.code,
        image = Image(uri = Uri.parse(this.image.original.url)),
        action = when (action.type) {
            "show_fitstats_landing_page" -> HomeBannerAction.ShowFitStatsLandingPage
            "show_fitstats_page" -> HomeBannerAction.ShowFitStatsPage
            "show_finc_webview_with_auth" -> {
                this.action.showFincWebviewWithAuthDetail?.url?.let { HomeBannerAction.ShowFincWebViewWithAuth(url = it) } ?: HomeBannerAction.UnknownAction
            }
            "open_external_browser_without_auth" -> {
                this.action.openExternalBrowserWithoutAuthDetail?.url?.let { HomeBannerAction.OpenExternalBrowserWithoutAuth(url = it) } ?: HomeBannerAction.UnknownAction
            }
            "transition_mission_program_detail" -> {
                this.action.transitionMissionProgramDetail?.uniqueKey?.let { HomeBannerAction.TransitionMissionProgramDetail(missionUniqueKey = it) }
                    ?: HomeBannerAction.UnknownAction
            }
            else -> HomeBannerAction.UnknownAction
        },
    )

/**
 * Missing calorie or ticket objects become null totals and counts inside non-null wrappers, so
 * HomeTop is always fully built.
 */
private fun HomeTopDto.toDomain(): HomeTop =
    HomeTop(
        stepsCount = this.stepsCount,
        stepsGoalCount = this.stepsGoalCount,
        intakedCalorie = IntakedCalorie(this.intakedCalorie?.total),
        consumedCalorie = ConsumedCalorie(this.consumedCalorie?.total),
        gachaTicketInfo = GachaTicketInfo(
            gainedTicketsCount = this.gachaTicketInfo?.gainedTicketsCount,
            gainableTicketsCount = this.gachaTicketInfo?.gainableTicketsCount,
        )
    )

/**
 * An absent badge object yields a null badge.
 */
private fun BadgesDto.toDomain(): Badges =
    Badges(
        gacha = this.gacha?.content,
        stepsLoto = this.stepsLoto?.content,
    )
