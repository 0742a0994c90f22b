/*
 * Loads a program's presentation and publishes it as a Resource on a BehaviorProcessor, which also
 * lets callers read the latest result synchronously. Each fetch adds an io-scheduled subscription
 * to a CompositeDisposable that dispose ends for good.
 */
package com.lanvonor.domain.program

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.util.SchedulerProvider
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor

class FetchProgramPresentationUseCase(
    private val schedulerProvider: SchedulerProvider,
    private val programPresentationRepository: ProgramPresentationRepository
) {

    private val compositeDisposable = CompositeDisposable()

    private val presentationProcessor = BehaviorProcessor.create<Resource<ProgramPresentation>>()
    val presentation: Flowable<Resource<ProgramPresentation>> = presentationProcessor
    /**
     * Null until the first fetch result has been emitted. After that it reads through the latest
     * Resource's value(), and each newer result replaces what it returns.
     */
    val presentationLatestValue: ProgramPresentation? get() = presentationProcessor.value?.value()

    fun fetch(programId: MissionProgram.Identifier) {

        val disposable = programPresentationRepository.fetch(programId)
            .subscribeOn(schedulerProvider.io())
            .toResource(schedulerProvider)
            .observeOn(schedulerProvider.io())
            .subscribe(presentationProcessor::onNext)
        compositeDisposable.add(disposable)
    }

    fun dispose() {
        compositeDisposable.dispose()
    }
}
