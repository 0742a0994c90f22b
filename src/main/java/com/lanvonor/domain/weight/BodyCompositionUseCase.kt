package com.lanvonor.domain.weight

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.util.SchedulerProvider
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor

/**
 * The body-composition panel of the weight screen (a board, or the board shown to users who
 * cannot use it): fetch() loads it, getBodyCompositionBoard() replays the latest state.
 */
class BodyCompositionUseCase(
    private val bodyCompositionRepository: BodyCompositionRepository,
    private val schedulerProvider: SchedulerProvider
) {
    private val compositeDisposable = CompositeDisposable()
    private val boardProcessor = BehaviorProcessor.create<Resource<BodyCompositionBoardBase>>()

    fun getBodyCompositionBoard(): Flowable<Resource<BodyCompositionBoardBase>> = boardProcessor

    fun fetch() {
        compositeDisposable.add(
            bodyCompositionRepository.fetch()
                .subscribeOn(schedulerProvider.io())
                .toResource(schedulerProvider)
                .subscribe(boardProcessor::onNext)
        )
    }

    fun dispose() {
        compositeDisposable.dispose()
    }
}
