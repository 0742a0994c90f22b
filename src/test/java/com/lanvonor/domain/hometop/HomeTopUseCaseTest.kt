package com.lanvonor.domain.hometop

import com.lanvonor.domain.common.Resource
import com.lanvonor.domain.promotion.banner.PromotionBanner
import com.lanvonor.domain.promotion.banner.PromotionBannerRepository
import io.reactivex.Completable
import io.reactivex.Maybe
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Test

/** The home tab's banners: the top set and the set below, each loaded on its own request. */
class HomeTopUseCaseTest {

    private class FakeRepository : HomeTopRepository {
        val calls: MutableList<String> = Collections.synchronizedList(mutableListOf())

        override fun fetchHomeTop(): Flow<Result<HomeTop>> = emptyFlow()
        override fun fetchBadgesMe(): Flow<Result<Badges>> = emptyFlow()
        override fun fetchHomeTopBanners(): Flow<Result<HomeBanners>> {
            calls += "top"
            return flowOf(Result.success(HomeBanners(emptyList())))
        }
        override fun fetchHomeBelowBanners(displayType: String): Flow<Result<HomeBanners>> {
            calls += "below $displayType"
            return flowOf(Result.success(HomeBanners(emptyList())))
        }
    }

    private object NoPromotionBanner : PromotionBannerRepository {
        override fun fetchPromotionBanner(placeKey: String): Maybe<PromotionBanner> = Maybe.empty()
        override fun saveReaction(promotionBannerId: String, reactionId: String): Completable = Completable.complete()
    }

    @Test
    fun theBelowBannersLoadOnTheirOwnRequest() = runBlocking {
        val repository = FakeRepository()
        val useCase = HomeTopUseCase(repository, NoPromotionBanner)
        val below: MutableList<Resource<TopBannerResponses>> = Collections.synchronizedList(mutableListOf())
        val collecting = launch(Dispatchers.Default) { useCase.fetchHomeBelowBanners.collect { below += it } }
        // The trigger keeps nothing for a collector not yet subscribed, so the request is repeated until taken.
        withTimeoutOrNull(5_000) {
            while (below.lastOrNull() !is Resource.Success) {
                useCase.fetchHomeBelowBanners()
                delay(50)
            }
        }
        collecting.cancel()
        assertEquals(Resource.Success(HomeBanners(emptyList())), below.lastOrNull())
        assertEquals("below home_below", repository.calls.first())
    }
}
