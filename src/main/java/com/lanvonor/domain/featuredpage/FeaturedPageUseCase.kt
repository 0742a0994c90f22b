/*
 * Fetches a featured page through the repository and republishes each result as a Resource on a
 * BehaviorProcessor, which replays the latest value to new subscribers. saveCheckedUpdatedAt reads
 * that latest value and stores the page's key and updatedAt. Every subscription is added to one
 * CompositeDisposable, so dispose cancels them all.
 */
package com.lanvonor.domain.featuredpage

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.util.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor

class FeaturedPageUseCase(
    private val repository: FeaturedPageRepository,
    private val updateRepository: FeaturedPageUpdateAtRepository,
    private val schedulerProvider: SchedulerProvider
) {
    val observer = BehaviorProcessor.create<Resource<FeaturedPage>>()
    private val compositeDisposable = CompositeDisposable()

    fun fetch(key: String) {
        repository
            .fetch(key)
            .toResource(schedulerProvider)
            .subscribeOn(schedulerProvider.io())
            .subscribe {
                observer.onNext(it)
            }
            .also {
                compositeDisposable.add(it)
            }
    }

    fun saveCheckedUpdatedAt() {
        (observer.value as? Resource.Success)?.let {
            updateRepository
                .save(it.data.key, it.data.updatedAt)
                .subscribeOn(schedulerProvider.io())
                .subscribe({}, {})
                .also { d ->
                    compositeDisposable.add(d)
                }
        }
    }

    fun dispose() {
        compositeDisposable.dispose()
    }
}
