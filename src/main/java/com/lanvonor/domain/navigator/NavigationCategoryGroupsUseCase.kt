/*
 * Loads the list of category groups on each fetch and publishes it as resources. Each result is
 * wrapped by toResource and pushed into a behavior processor, so late subscribers still get the
 * latest state.
 */
package com.lanvonor.domain.navigator

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.util.SchedulerProvider
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor

class NavigationCategoryGroupsUseCase constructor(
    private val navigationCategoryGroupRepositoryRepository: NavigationCategoryGroupRepository,
    private val schedulerProvider: SchedulerProvider
) {
    private val compositeDisposable = CompositeDisposable()

    private val navigationCategoryGroupsProcessor: BehaviorProcessor<Resource<NavigationCategoryGroups>> = BehaviorProcessor.create()
    val navigationCategoryGroups: Flowable<Resource<NavigationCategoryGroups>> = navigationCategoryGroupsProcessor

    /**
     * Each call starts a new load, and results of overlapping calls reach the processor in
     * whichever order they complete.
     */
    fun fetch() {
        val inProgressResource = navigationCategoryGroupRepositoryRepository.getCategoryGroups().subscribeOn(schedulerProvider.io())
        compositeDisposable.add(
            inProgressResource
                .toResource(schedulerProvider)
                .subscribe { navigationCategoryGroupsProcessor.onNext(it) }
        )
    }

    fun dispose() = compositeDisposable.dispose()
}
