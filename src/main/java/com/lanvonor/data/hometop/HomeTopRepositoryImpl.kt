/*
 * Turns four home-screen endpoints into cold Flows of Result, wrapping each Retrofit Call in a
 * callbackFlow whose callback sends one success or failure. Each collection makes and enqueues a
 * fresh Call, and the call is cancelled when the collector stops. The extension mappers below turn
 * response DTOs into domain types, choosing a banner action from its type string. Beyond the
 * injected service, nothing is shared between the flows.
 */
package com.lanvonor.data.hometop

import com.lanvonor.data.hometop.dto.BadgesDto
import com.lanvonor.data.hometop.dto.HomeBelowBannersDto
import com.lanvonor.data.hometop.dto.HomeTopBannersDto
import com.lanvonor.data.hometop.dto.HomeTopDto
import com.lanvonor.data.service.FincHomeTopApiService
import com.lanvonor.domain.hometop.Badges
import com.lanvonor.domain.hometop.HomeBanners
import com.lanvonor.domain.hometop.HomeTop
import com.lanvonor.domain.hometop.HomeTopRepository

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import android.net.Uri
import com.lanvonor.domain.hometop.ConsumedCalorie
import com.lanvonor.domain.hometop.GachaTicketInfo
import com.lanvonor.domain.hometop.HomeBanner
import com.lanvonor.domain.hometop.HomeBannerAction
import com.lanvonor.domain.hometop.Image
import com.lanvonor.domain.hometop.IntakedCalorie

/**
 * All four fetch methods follow the same steps: create the call, enqueue it, map the body, then
 * suspend in awaitClose.
 */
class HomeTopRepositoryImpl(private val apiService: FincHomeTopApiService) : HomeTopRepository {
	override fun fetchHomeTop(): Flow<Result<HomeTop>> {
		return callbackFlow {
			// The block runs again on every collection, so each collector triggers its own network
			// request.
			val call = apiService.fetchHomeTop()
			call.enqueue(object : Callback<HomeTopDto> {
				override fun onResponse(
					call: Call<HomeTopDto>,
					response: Response<HomeTopDto>
				) {
					// Retrofit returns a null body for unsuccessful HTTP responses, so an error
					// status reaches the failure branch with the same "Parse error." message as an
					// unmappable body.
					val homeTop = response.body()?.toDomain()
					if (homeTop != null) {
						// trySendBlocking blocks the callback thread until the channel accepts the
						// value, whereas the trySend calls drop their value if the channel is full
						// or already closed.
						trySendBlocking(Result.success(homeTop))
					} else {
						trySend(Result.failure(RuntimeException("Parse error.")))
					}
				}

				// This also fires when awaitClose cancels the call; by then the channel is closed
				// and trySend discards the failure.
				override fun onFailure(call: Call<HomeTopDto>, t: Throwable) {
					trySend(Result.failure(t))
				}
			})

			// callbackFlow requires awaitClose; it keeps the producer suspended until the
			// collector cancels, and cancelling the Call stops an in-flight request.
			awaitClose {
				call.cancel()
			}
		}
	}

	/**
	 * Same pattern as fetchHomeTop, mapping a BadgesDto body.
	 */
	override fun fetchBadgesMe(): Flow<Result<Badges>> {
		return callbackFlow {
			val call = apiService.fetchBadgesMe()
			call.enqueue(object : Callback<BadgesDto> {
				override fun onResponse(
					call: Call<BadgesDto>,
					response: Response<BadgesDto>
				) {
					val badges = response.body()?.toDomain()
					if (badges != null) {
						trySendBlocking(Result.success(badges))
					} else {
						trySend(Result.failure(RuntimeException("Parse error.")))
					}
				}

				override fun onFailure(call: Call<BadgesDto>, t: Throwable) {
					trySend(Result.failure(t))
				}
			})

			awaitClose {
				call.cancel()
			}
		}
	}

	/**
	 * Same pattern, mapping top-banner DTOs into HomeBanners.
	 */
	override fun fetchHomeTopBanners(): Flow<Result<HomeBanners>> {
		return callbackFlow {
			val call = apiService.fetchHomeTopBanners()
			call.enqueue(object : Callback<HomeTopBannersDto> {
				override fun onResponse(
					call: Call<HomeTopBannersDto>,
					response: Response<HomeTopBannersDto>
				) {
					val homeTopBanners = response.body()?.toDomain()
					if (homeTopBanners != null) {
						trySendBlocking(Result.success(homeTopBanners))
					} else {
						trySend(Result.failure(RuntimeException("Parse error.")))
					}
				}

				override fun onFailure(call: Call<HomeTopBannersDto>, t: Throwable) {
					trySend(Result.failure(t))
				}
			})

			awaitClose {
				call.cancel()
			}
		}
	}

	/**
	 * displayType goes to the API unchanged; the result uses the same HomeBanners type as the top
	 * banners.
	 */
	override fun fetchHomeBelowBanners(displayType: String): Flow<Result<HomeBanners>> {
		return callbackFlow {
			val call = apiService.fetchHomeBelowBanners(displayType)
			call.enqueue(object : Callback<HomeBelowBannersDto> {
				override fun onResponse(
					call: Call<HomeBelowBannersDto>,
					response: Response<HomeBelowBannersDto>
				) {
					val homeBelowBanners = response.body()?.toDomain()
					if (homeBelowBanners != null) {
						trySendBlocking(Result.success(homeBelowBanners))
					} else {
						trySend(Result.failure(RuntimeException("Parse error.")))
					}
				}

				override fun onFailure(call: Call<HomeBelowBannersDto>, t: Throwable) {
					trySend(Result.failure(t))
				}
			})

			awaitClose {
				call.cancel()
			}
		}
	}
}

internal fun HomeTopBannersDto.toDomain(): HomeBanners =
    HomeBanners(
        homeTopBanners = this.homeTopBanners.map { dto: HomeTopBannersDto.HomeTopBannerDTO -> dto.toDomain() }
    )

/**
 * Below banners are stored in the homeTopBanners field, so callers read both banner kinds from one
 * property.
 */
internal fun HomeBelowBannersDto.toDomain(): HomeBanners =
    HomeBanners(
        homeTopBanners = this.homeBelowBanners.map { dto: HomeBelowBannersDto.HomeBelowBannerDTO -> dto.toDomain() }
    )

/**
 * The action type string selects the action. A type that needs a payload falls back to
 * UnknownAction when that payload is missing: for example, "show_try_detail" with null data, or
 * data lacking tryDetailPermalinkHash, yields UnknownAction.
 */
private fun HomeTopBannersDto.HomeTopBannerDTO.toDomain(): HomeBanner =
    HomeBanner(
        code = this.code,
        image = Image(originalUrl = Uri.parse(this.image.original.url)),
        action = when (action.type) {
            "show_fitstats_landing_page" -> HomeBannerAction.ShowFitStatsLandingPage
            "show_fitstats_page" -> HomeBannerAction.ShowFitStatsPage
            "show_try_detail" -> {
                this.action.data?.tryDetailPermalinkHash?.let { HomeBannerAction.ShowTryDetail(permalinkHash = it) } ?: HomeBannerAction.UnknownAction
            }
            "show_finc_webview_with_auth" -> {
                this.action.data?.url?.let { HomeBannerAction.ShowFincWebViewWithAuth(url = it) } ?: HomeBannerAction.UnknownAction
            }
            "show_finc_mall_product" -> {
                // The product and article ids are converted with toLong() to fit the domain
                // action's Long field.
                this.action.data?.fincMallProductId?.let { HomeBannerAction.ShowFincMallProduct(productId = it.toLong()) } ?: HomeBannerAction.UnknownAction
            }
            "show_finc_mall_article" -> {
                this.action.data?.fincMallArticleId?.let { HomeBannerAction.ShowFincMallArticle(articleId = it.toLong()) } ?: HomeBannerAction.UnknownAction
            }
            else -> HomeBannerAction.UnknownAction
        },
    )

/**
 * Unlike top banners, each action type here reads its payload from its own detail field rather
 * than one shared data object, and the accepted type strings differ.
 */
private fun HomeBelowBannersDto.HomeBelowBannerDTO.toDomain(): HomeBanner =
    HomeBanner(
        code = this.code,
        image = Image(originalUrl = Uri.parse(this.image.original.url)),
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
                // For example, "transition_mission_program_detail" whose detail object has a null
                // uniqueKey maps to UnknownAction.
                this.action.transitionMissionProgramDetail?.uniqueKey?.let { HomeBannerAction.TransitionMissionProgramDetail(uniqueKey = it) }
                    ?: HomeBannerAction.UnknownAction
            }
            else -> HomeBannerAction.UnknownAction
        },
    )

/**
 * Missing calorie or ticket objects do not fail the mapping; they pass null totals and counts into
 * the domain wrappers.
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
 * A null gacha or stepsLoto object yields null content for that field.
 */
private fun BadgesDto.toDomain(): Badges =
    Badges(
        gachaContent = this.gacha?.content,
        stepsLotoContent = this.stepsLoto?.content,
    )
