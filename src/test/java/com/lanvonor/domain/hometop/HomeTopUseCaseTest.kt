/*
 * Tests two home-screen use cases against in-memory fakes. The first collects
 * HomeTopUseCase.fetchHomeBelowBanners on a background dispatcher while calling the same-named
 * trigger method again and again. It then checks that the collected values end in a success and
 * that the first repository call was the below-banner fetch with display type home_below. The
 * second drives NativeAdListUseCase with 32 ad unit ids whose loads are all held on one latch and
 * released together on separate threads. It repeats this 20 times and checks that the last emitted
 * list has one item per unit.
 */
package com.lanvonor.domain.hometop

import co.jp.lanvonor.domain.ads.NativeAdRepository
import co.jp.lanvonor.domain.cache.CacheStrategy
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.nativead.NativeAd
import com.lanvonor.domain.common.Resource
import com.lanvonor.domain.common.legacy.Resource as LegacyResource
import com.lanvonor.domain.nativeAd.NativeAdListUseCase
import com.lanvonor.domain.promotion.banner.PromotionBanner
import com.lanvonor.domain.promotion.banner.PromotionBannerRepository
import io.reactivex.Completable
import io.reactivex.Maybe
import com.lanvonor.domain.util.InPlaceSchedulers
import io.reactivex.Observable
import io.reactivex.observers.BaseTestConsumer.TestWaitStrategy
import io.reactivex.schedulers.Schedulers
import java.util.Collections
import java.util.concurrent.CountDownLatch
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

/**
 * The home tab's banners: the top set and the set below, each loaded on its own request; and its
 * native ads, whose round completes once every unit has loaded.
 */
class HomeTopUseCaseTest {

    private class FakeRepository : HomeTopRepository {
        /**
         * The list is synchronized because the fetch methods can run on the collector's
         * Default-dispatcher thread while the test thread reads it. Entries are "top", or "below "
         * followed by the display type.
         */
        val calls: MutableList<String> = Collections.synchronizedList(mutableListOf())

        override fun fetchHomeTop(): Flow<Result<HomeTop>> = emptyFlow()
        override fun fetchBadgesMe(): Flow<Result<Badges>> = emptyFlow()
        override fun fetchHomeTopBanners(): Flow<Result<HomeBanners>> {
            calls += "top"
            return flowOf(Result.success(HomeBanners(emptyList())))
        }
        /**
         * Records the display type it was given, so the test can check which value the use case
         * passes. It returns an empty banner list as a success for every call.
         */
        override fun fetchHomeBelowBanners(displayType: String): Flow<Result<HomeBanners>> {
            calls += "below $displayType"
            return flowOf(Result.success(HomeBanners(emptyList())))
        }
    }

    /**
     * Returns no promotion banner and completes every reaction, so the use case under test gets
     * empty results from this repository.
     */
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
            // The loop stops at the first success. On timeout, withTimeoutOrNull returns null
            // rather than throwing, so the assertions below report the failure.
            while (below.lastOrNull() !is Resource.Success) {
                useCase.fetchHomeBelowBanners()
                delay(50)
            }
        }
        collecting.cancel()
        assertEquals(Resource.Success(HomeBanners(emptyList())), below.lastOrNull())
        // Each retry adds another entry, so only the earliest call is checked.
        assertEquals("below home_below", repository.calls.first())
    }

    /**
     * One shared NativeAd is returned for every unit. Only its headline has a value.
     */
    private object LoadedAd : NativeAd() {
        override fun getHeadline(): String = "ad"
        override fun getBody(): String? = null
        override fun getAdvertiser(): String? = null
        override fun getCallToAction(): String? = null
        override fun getImages(): List<Image> = emptyList()
        override fun getIcon(): Image? = null
        override fun getMediaContent(): MediaContent? = null
        override fun getResponseInfo(): ResponseInfo? = null
    }

    @Test
    fun adUnitsThatLoadTogetherAllCompleteTheRound() {
        val units = (1..32).map { "home_top_movie_$it" }
        // Each round builds a fresh latch, repository and use case. Twenty rounds give a race
        // between the simultaneous arrivals more chances to show.
        repeat(20) { round ->
            // Every unit's ad arrives on its own thread, all at once.
            val loaded = CountDownLatch(1)
            // Every request blocks a new thread of its own on the latch until countDown below
            // releases them all, so the 32 loads finish at nearly the same moment.
            val repository = object : NativeAdRepository {
                override fun nativeAdForId(adUnitId: String, cacheStrategy: CacheStrategy, forceLoad: Boolean,
                                           extras: Map<String, String>): Observable<NativeAd> =
                    Observable.fromCallable<NativeAd> { loaded.await(); LoadedAd }.subscribeOn(Schedulers.newThread())
                override fun initDFP(): Completable = Completable.complete()
                override fun clearCache() {}
            }
            val useCase = NativeAdListUseCase(repository, InPlaceSchedulers)
            // The test subscribes before fetchNativeAds is called, so its observer sees the values
            // emitted after the fetch starts.
            val results = useCase.nativeAdList.test()
            useCase.fetchNativeAds(units)
            loaded.countDown()
            // Waits for at least two values, polling every millisecond for up to 5000 ms. The
            // assertion then expects the last value to be a Success with 32 items.
            results.awaitCount(2, TestWaitStrategy.SLEEP_1MS, 5_000)
            assertEquals("round $round", units.size,
                (results.values().last() as? LegacyResource.Success)?.data?.items?.size)
            // Disposes this round's use case before the next round builds a new one.
            useCase.dispose()
        }
    }
}
