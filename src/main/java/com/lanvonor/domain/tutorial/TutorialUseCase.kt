/*
 * Loads a tutorial scenario on the io scheduler and hands out its blocks one by one. fetch emits
 * the first block and stores the scenario; next advances that stored scenario, so it yields blocks
 * only after a successful fetch. Load failures and empty or used-up scenarios emit on
 * tutorialError.
 */
package com.lanvonor.domain.tutorial

import com.lanvonor.domain.onboarding.OnboardingSceneRepository
import com.lanvonor.domain.util.SchedulerProvider
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import timber.log.Timber

class TutorialUseCase(
    private val onboardingSceneRepository: OnboardingSceneRepository,
    val schedulerProvider: SchedulerProvider
) {
    private val compositeDisposable = CompositeDisposable()

    private val tutorialProcessor: BehaviorProcessor<TutorialScenario> = BehaviorProcessor.create()

    private val nextTutorialBlockProcessor: BehaviorProcessor<TutorialScenarioBlock> =
        BehaviorProcessor.create()
    val nextTutorialBlock: Flowable<TutorialScenarioBlock> = nextTutorialBlockProcessor

    private val tutorialErrorProcessor: BehaviorProcessor<Unit> = BehaviorProcessor.create()
    val tutorialError: Flowable<Unit> = tutorialErrorProcessor

    fun fetch(tutorialType: TutorialType) {
        val disposable = onboardingSceneRepository
            .tutorialScenario(tutorialType)
            .subscribeOn(schedulerProvider.io())
            .subscribe({
                // Without this check, nextBlock would return null for the first block.
                if (it.blocks.isEmpty()) {
                    tutorialErrorProcessor.onNext(Unit)
                } else {
                    // The first block is taken before the scenario is stored, so its index is
                    // already 1 when next reads it.
                    nextTutorialBlockProcessor.onNext(it.nextBlock())
                    tutorialProcessor.onNext(it)
                }
            }, {
                tutorialErrorProcessor.onNext(Unit)
                Timber.e(it)
            })
        compositeDisposable.add(disposable)
    }

    fun next() {
        tutorialProcessor.value?.nextBlock()?.let {
            nextTutorialBlockProcessor.onNext(it)
        } ?: kotlin.run {
            tutorialErrorProcessor.onNext(Unit)
        }
    }

    fun dispose() {
        compositeDisposable.dispose()
    }
}
