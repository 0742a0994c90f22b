/*
 * Accepts rewards for a single action or for all actions through ActionRepository, and publishes
 * each outcome as a Resource on one of two BehaviorProcessor streams. Those streams replay the
 * latest result to new subscribers. Each call starts its own io-scheduled subscription and tracks
 * it in one CompositeDisposable, which dispose tears down.
 */
package com.lanvonor.domain.program

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.util.SchedulerProvider
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor

class AcceptActionRewardUseCase(
    private val schedulerProvider: SchedulerProvider,
    private val actionRepository: ActionRepository
) {

    /**
     * Holds every request subscription. Once it is disposed, any later acceptReward or
     * acceptAllRewards subscription is disposed as soon as it is added, so dispose belongs at the
     * end of the owner's life.
     */
    private val compositeDisposable = CompositeDisposable()

    private val rewardAcceptedProcessor = BehaviorProcessor.create<Resource<Mission.Reward>>()
    val rewardAccepted: Flowable<Resource<Mission.Reward>> = rewardAcceptedProcessor

    private val rewardAcceptedListProcessor = BehaviorProcessor.create<Resource<List<ProgramSummary.Reward>>>()
    val rewardAcceptedList: Flowable<Resource<List<ProgramSummary.Reward>>> = rewardAcceptedListProcessor

    fun acceptReward(id: Mission.Action.Identifier) {

        val disposable = actionRepository.acceptReward(id)
            .subscribeOn(schedulerProvider.io())
            .toResource(schedulerProvider)
            .observeOn(schedulerProvider.io())
            .subscribe { actionResponse: Resource<Mission.Action> ->
                rewardAcceptedProcessor.onNext(actionResponse.map { it.reward })
            }
        compositeDisposable.add(disposable)
    }

    fun acceptAllRewards() {
        val disposable = actionRepository.acceptAllRewards()
            .subscribeOn(schedulerProvider.io())
            .toResource(schedulerProvider)
            .observeOn(schedulerProvider.io())
            .subscribe(rewardAcceptedListProcessor::onNext)
        compositeDisposable.add(disposable)
    }

    fun dispose() {
        compositeDisposable.dispose()
    }
}
