/*
 * Repository results, wrapped as Resource, go into one BehaviorProcessor that every getBanner
 * caller shares, and dispose ends any load still running.
 */
package com.lanvonor.domain.weight

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.util.SchedulerProvider
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor

/**
 * The banner of the weight screen: fetch() loads it, getBanner() replays the latest state.
 */
class WeightBannerUseCase(
    private val weightBannerRepository: WeightBannerRepository,
    private val schedulerProvider: SchedulerProvider
) {
    private val compositeDisposable = CompositeDisposable()
    /**
     * Holds no value until the first fetch emits, so early subscribers wait and later ones get the
     * latest Resource at once.
     */
    private val bannerProcessor = BehaviorProcessor.create<Resource<Banner>>()

    fun getBanner(): Flowable<Resource<Banner>> = bannerProcessor

    fun fetch() {
        // Each call adds its own subscription, so repeated calls may overlap and whichever emits
        // last wins; after dispose, an added subscription is disposed at once.
        compositeDisposable.add(
            weightBannerRepository.fetch()
                .subscribeOn(schedulerProvider.io())
                .toResource(schedulerProvider)
                .subscribe(bannerProcessor::onNext)
        )
    }

    fun dispose() {
        compositeDisposable.dispose()
    }
}
