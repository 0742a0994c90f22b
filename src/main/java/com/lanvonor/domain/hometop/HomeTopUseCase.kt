/*
 * Turns fetch requests into streams of home-screen data. Each suspend fetch method emits into its
 * own private trigger flow, and the paired public flow turns that signal into a repository call
 * whose result arrives as a Resource. Most pairs go through mapToResource on the shared scope. The
 * promotion banner builds its own pipeline, which emits InProgress and then Success or Error, and
 * is held as a StateFlow. Collectors must be subscribed before a fetch is called, or the signal is
 * lost.
 */
package com.lanvonor.domain.hometop

import com.lanvonor.domain.common.FincError
import com.lanvonor.domain.common.Resource
import com.lanvonor.domain.promotion.banner.PromotionBanner
import com.lanvonor.domain.promotion.banner.PromotionBannerRepository
import com.lanvonor.domain.util.asFlow
import com.lanvonor.domain.util.mapToResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

class HomeTopUseCase(
    private val homeTopRepository: HomeTopRepository,
    private val promotionBannerRepository: PromotionBannerRepository
) {

    /**
     * One scope on Dispatchers.Default runs every pipeline and the reaction save, and nothing in
     * this class cancels it.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    /**
     * This has no replay and no buffer, so an emit while nothing collects is dropped instead of
     * queued.
     */
    private val fetchHomeTopTrigger = MutableSharedFlow<Unit>()
    val fetchHomeTop: Flow<Resource<HomeTopResponse>> =
        fetchHomeTopTrigger.mapToResource(scope, {
            homeTopRepository.fetchHomeTop()
        })
    /**
     * This suspends until current collectors of the trigger receive the signal and returns at once
     * if there are none.
     */
    suspend fun fetchHomeTop() {
        fetchHomeTopTrigger.emit(Unit)
    }

    private val fetchBadgesTrigger = MutableSharedFlow<Unit>()
    val fetchBadges: Flow<Resource<BadgesResponse>> =
        fetchBadgesTrigger.mapToResource(scope, {
            homeTopRepository.fetchBadgesMe()
        })
    suspend fun fetchBadges() {
        fetchBadgesTrigger.emit(Unit)
    }

    private val fetchPromotionBannerTrigger = MutableSharedFlow<String>()
    @OptIn(ExperimentalCoroutinesApi::class)
    val promotionBanner: StateFlow<Resource<PromotionBanner>> = fetchPromotionBannerTrigger
        .flatMapMerge { bannerKey ->
            flow<Resource<PromotionBanner>> {
                // InProgress is emitted first so subscribers can show loading before the
                // repository call finishes.
                emit(Resource.InProgress)
                try {
                    // single() requires exactly one item, so an empty or multi-item result throws
                    // and ends up below as UnknownError.
                    val result = promotionBannerRepository.fetchPromotionBanner(bannerKey)
                        .toFlowable()
                        .asFlow()
                        .single()
                    Timber.tag("promotion_banner").d("bannerResult: $result")
                    emit(Resource.Success(result))
                } catch (e: Exception) {
                    Timber.tag("promotion_banner").e("Error fetching banner: $e")
                    emit(Resource.Error(FincError.UnknownError(e)))
                }
            }
        }.stateIn(scope = scope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = Resource.Initialized)
    /**
     * This always requests the banner for the "top" key.
     */
    suspend fun fetchPromotionBanner() {
        Timber.tag("promotion_banner").d("fetchPromotionBanner()")
        fetchPromotionBannerTrigger.emit("top")
    }

    private val fetchHomeTopBannersTrigger = MutableSharedFlow<Unit>()
    val fetchHomeTopBanners: Flow<Resource<TopBannerResponses>> =
        fetchHomeTopBannersTrigger.mapToResource(scope, {
            homeTopRepository.fetchHomeTopBanners()
        })
    suspend fun fetchHomeTopBanners() {
        fetchHomeTopBannersTrigger.emit(Unit)
    }

    private val fetchHomeBelowBannersTrigger = MutableSharedFlow<Unit>()
    val fetchHomeBelowBanners: Flow<Resource<TopBannerResponses>> =
        fetchHomeBelowBannersTrigger.mapToResource(scope, {
            // Unlike the top banners, this call passes the fixed key "home_below".
            homeTopRepository.fetchHomeBelowBanners("home_below")
        })
    suspend fun fetchHomeBelowBanners() {
        fetchHomeBelowBannersTrigger.emit(Unit)
    }

    /**
     * The method returns immediately, and a failed save is only logged. blockingAwait holds a
     * Default thread until the save completes or throws into the catch.
     */
    fun savePromotionBannerReaction(key: String) {
        scope.launch {
            try {
                promotionBannerRepository.saveReaction(key, "close").blockingAwait()
            } catch (e: Exception) {
                Timber.tag("promotion_banner").e("Error saving reaction: $e")
            }
        }
    }
}
