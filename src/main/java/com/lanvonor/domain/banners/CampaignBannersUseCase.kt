/*
 * Loads campaign banners for a placement and republishes each Resource result through a
 * BehaviorProcessor, so new subscribers first get the latest value. Each fetch runs on the io
 * scheduler and is tracked so that dispose can cancel it.
 */
package com.lanvonor.domain.banners

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.util.SchedulerProvider
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor

class CampaignBannersUseCase(
    private val campaignBannersRepository: CampaignBannersRepository,
    private val schedulerProvider: SchedulerProvider
) {

    private val compositeDisposable = CompositeDisposable()

    private val campaignBannersProcessor = BehaviorProcessor.create<Resource<CampaignBanners>>()

    val campaignBanners: Flowable<Resource<CampaignBanners>> = campaignBannersProcessor

    fun fetch(key: CampaignBannersType) {
        val disposable = campaignBannersRepository
            .fetch(key.type)
            .subscribeOn(schedulerProvider.io())
            .toResource(schedulerProvider)
            .subscribe { campaignBannersProcessor.onNext(it) }

        compositeDisposable.add(disposable)
    }

    fun dispose() {
        // Afterwards, disposables added by later fetch calls are disposed at once, so call this
        // only when finished.
        compositeDisposable.dispose()
    }
}
