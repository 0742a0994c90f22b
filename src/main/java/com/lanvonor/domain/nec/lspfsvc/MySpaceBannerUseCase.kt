/*
 * fetch loads the banners on the io scheduler and turns an empty list into NotFound. It pushes the
 * Resource into a BehaviorProcessor that getBanner hands out, so the latest outcome replays to
 * late subscribers.
 */
package com.lanvonor.domain.nec.lspfsvc

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.util.SchedulerProvider
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor

/**
 * The partner service banners of My Space.
 */
class MySpaceBannerUseCase(
    private val repository: MySpaceBannerRepository,
    private val schedulerProvider: SchedulerProvider
) {
    /**
     * Callers can tell "no banners" apart from a list by type, without checking for emptiness.
     */
    sealed class Data {
        object NotFound : Data()
        data class Exists(val mySpaceBanner: List<MySpaceBanner>) : Data()
    }

    private val compositeDisposable = CompositeDisposable()
    private val bannerProcessor = BehaviorProcessor.create<Resource<Data>>()

    /**
     * Every call returns the same processor, so subscribers share one state.
     */
    fun getBanner(): Flowable<Resource<Data>> = bannerProcessor

    /** No banner at all is NotFound, not an empty list. */
    fun fetch() {
        // Overlapping fetches are not cancelled; each result is pushed when it finishes.
        compositeDisposable.add(
            repository.fetch()
                .map<Data> { banners -> if (banners.isEmpty()) Data.NotFound else Data.Exists(banners) }
                .subscribeOn(schedulerProvider.io())
                .toResource(schedulerProvider)
                .subscribe(bannerProcessor::onNext)
        )
    }

    /**
     * After dispose, a later fetch's subscription is disposed as soon as it is added, so this
     * instance can't load again.
     */
    fun dispose() {
        compositeDisposable.dispose()
    }
}
