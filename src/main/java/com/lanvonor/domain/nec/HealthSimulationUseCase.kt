/*
 * Fetches a health simulation from its repository on the io scheduler and republishes each result,
 * wrapped by toResource, through getHealthSimulation. Subscribe to that stream before calling
 * fetchHealthSimulation, and call dispose when the owner goes away.
 */
package com.lanvonor.domain.nec

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.util.SchedulerProvider

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor

class HealthSimulationUseCase constructor(private val healthSimulationRepository: HealthSimulationRepository,
                                          private val schedulerProvider: SchedulerProvider) {

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Properties
    ////////////////////////////////////////////////////////////////////////////////////////////////
    private val compositeDisposable = CompositeDisposable()
    /**
     * Without replay, a subscriber gets only the results emitted after it subscribes.
     */
    private val getHealthSimulationProcessor = PublishProcessor.create<Resource<HealthSimulation>>()

    val getHealthSimulation: Flowable<Resource<HealthSimulation>>
        get() {
            return getHealthSimulationProcessor
        }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Methods
    ////////////////////////////////////////////////////////////////////////////////////////////////
    fun fetchHealthSimulation() {
        // Every call starts a new, independent request, and overlapping calls are not merged.
        // Their results reach the processor in whatever order they complete.
        val disposable = healthSimulationRepository.fetchHealthSimulation()
                .subscribeOn(schedulerProvider.io())
                .toResource(schedulerProvider)
                .subscribe(getHealthSimulationProcessor::onNext)
        compositeDisposable.add(disposable)
    }

    fun dispose() {
        // Later fetch calls are cancelled as soon as they are added to the disposed composite.
        compositeDisposable.dispose()
    }

}
