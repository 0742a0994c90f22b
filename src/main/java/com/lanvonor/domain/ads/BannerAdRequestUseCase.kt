/*
 * Looks up an ad unit by name on the io scheduler, turns it into a BannerAdRequest for an optional
 * target content URL, and pushes the wrapped result into one of two hot streams: the regular
 * banner stream or the overlay stream. Both fetch methods add their subscription to the same
 * CompositeDisposable, which lives until dispose is called.
 */
package com.lanvonor.domain.ads

import co.jp.lanvonor.domain.aws.adunit.AdUnitRepository

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.util.SchedulerProvider
import com.lanvonor.domain.util.asFlow

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor

import kotlinx.coroutines.flow.Flow

class BannerAdRequestUseCase(
    private val adUnitRepository: AdUnitRepository,
    private val schedulerProvider: SchedulerProvider,
) {

    /**
     * A PublishProcessor replays nothing, so a subscriber must be attached before fetch runs or it
     * misses that result.
     */
    private val bannerAdRequestProcessor: PublishProcessor<Resource<BannerAdRequest>> =
        PublishProcessor.create()

    val bannerAdRequest: Flowable<Resource<BannerAdRequest>> = bannerAdRequestProcessor

    private val overLayBannerAdRequestProcessor: PublishProcessor<Resource<BannerAdRequest>> =
        PublishProcessor.create()

    val overLayBannerAdRequest: Flowable<Resource<BannerAdRequest>> =
        overLayBannerAdRequestProcessor

    /**
     * Carries the same emissions as bannerAdRequest in Flow form; the overlay stream has no Flow
     * form here.
     */
    val bannerAdRequestAsFlow: Flow<Resource<BannerAdRequest>> = bannerAdRequest.asFlow()

    private val compositeDisposable = CompositeDisposable()

    fun fetch(unitName: String, targetContentUrl: String? = null) {
        compositeDisposable.add(
            adUnitRepository.fetchAdUnitForIdentifier(unitName)
                .subscribeOn(schedulerProvider.io())
                .map { adUnit -> adUnit.toBannerAdRequest(targetContentUrl) }
                .toResource(schedulerProvider)
                .subscribe(bannerAdRequestProcessor::onNext),
        )
    }

    /**
     * Runs the same pipeline as fetch, but the result goes to the overlay stream, so regular and
     * overlay requests never share a stream.
     */
    fun fetchOverlay(unitName: String, targetContentUrl: String? = null) {
        compositeDisposable.add(
            adUnitRepository.fetchAdUnitForIdentifier(unitName)
                .subscribeOn(schedulerProvider.io())
                .map { adUnit -> adUnit.toBannerAdRequest(targetContentUrl) }
                .toResource(schedulerProvider)
                .subscribe(overLayBannerAdRequestProcessor::onNext),
        )
    }

    /**
     * Cancels any fetch still in flight; a fetch called after this is disposed at once by the
     * CompositeDisposable.
     */
    fun dispose() {
        compositeDisposable.dispose()
    }
}
