/*
 * Loads pick-up featured pages, fills each summary's cached update time from a second repository,
 * and publishes the result as a Resource on a BehaviorProcessor. fetch builds the chain and keeps
 * its subscription in a shared CompositeDisposable, which dispose cancels. Callers subscribe to
 * observer, which replays the latest value to new subscribers.
 */
package com.lanvonor.domain.featuredpage

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.util.SchedulerProvider
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor

class PickUpFeaturedPagesUseCase(
    private val repository: PickUpFeaturedPagesRepository,
    private val updateRepository: FeaturedPageUpdateAtRepository,
    private val schedulerProvider: SchedulerProvider
) {
    private val disposable = CompositeDisposable()

    val observer: BehaviorProcessor<Resource<PickUpFeaturedPages>> =
        BehaviorProcessor.create()

    fun fetch() {
        val flowable = repository.getPickUpFeaturedPages()
            .flatMap { pickUpFeaturedPages ->
                val keys = pickUpFeaturedPages.pages.map { it.page.key }
                // Keys missing from the returned map yield a null cached time, so isFeatureUpdated
                // becomes true for those pages.
                updateRepository.fetch(keys).flatMap { updateAts ->
                    val featuredPages = pickUpFeaturedPages.pages.map { pickUpFeaturedPage ->
                        pickUpFeaturedPage.copy(
                            page = PickUpFeaturedPages.PickUpFeaturedPage.FeaturedPageSummary(
                                key = pickUpFeaturedPage.page.key,
                                updatedAt = pickUpFeaturedPage.page.updatedAt,
                                lastCachedUpdatedAt = updateAts[pickUpFeaturedPage.page.key],

                                )
                        )
                    }
                    Single.just(pickUpFeaturedPages.copy(pages = featuredPages))
                }
            }
            .subscribeOn(schedulerProvider.io())
            .toResource(schedulerProvider)
            .subscribe {
                observer.onNext(it)
            }

        disposable.add(flowable)
    }

    /**
     * Once disposed, the CompositeDisposable at once disposes any subscription a later fetch adds.
     */
    fun dispose() = disposable.dispose()
}
