/*
 * Loads the professionals section on each fetch call and keeps the latest result in a
 * BehaviorProcessor, so getProfessional subscribers get the last known Resource and every later
 * one.
 */
package com.lanvonor.domain.fichat

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.util.SchedulerProvider
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor

class ProfessionalUseCase(
    private val professionalRepository: ProfessionalRepository,
    private val schedulerProvider: SchedulerProvider
) {
    private val compositeDisposable = CompositeDisposable()
    private val professionalProcessor = BehaviorProcessor.create<Resource<Professional>>()

    fun getProfessional(): Flowable<Resource<Professional>> = professionalProcessor

    /**
     * Each call starts a new request without cancelling earlier ones, so the last to finish sets
     * the value; after dispose, requests added here are disposed at once.
     */
    fun fetch() {
        compositeDisposable.add(
            professionalRepository.fetch()
                .subscribeOn(schedulerProvider.io())
                .toResource(schedulerProvider)
                .subscribe(professionalProcessor::onNext)
        )
    }

    fun dispose() {
        compositeDisposable.dispose()
    }
}
