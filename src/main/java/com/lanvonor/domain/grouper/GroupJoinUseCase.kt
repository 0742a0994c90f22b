/*
 * Accepts a group invitation by signature and relays the result, converted to a Resource through
 * toResource with the scheduler provider, on a joined-status stream; subscriptions are held until
 * dispose.
 */
package com.lanvonor.domain.grouper

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.util.SchedulerProvider
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers

class GroupJoinUseCase(
    private val grouperGroupRepository: GrouperGroupRepository,
    private val schedulerProvider: SchedulerProvider
) {
    /**
     * Publishes without replay, so a result emitted before anyone subscribes is lost.
     */
    private val joinedGroupStatusProcessor =
        PublishProcessor.create<Resource<GrouperGroupStatus>>()

    private val compositeDisposable = CompositeDisposable()

    val joinedGroupStatus: Flowable<Resource<GrouperGroupStatus>> = joinedGroupStatusProcessor

    fun acceptGroupEntry(signature: Signature) {
        compositeDisposable.add(
            grouperGroupRepository.acceptInvitation(signature)
                .toResource(schedulerProvider)
                .subscribeOn(Schedulers.io())
                .subscribe { joinedGroupStatusProcessor.onNext(it) }
        )
    }

    fun dispose() {
        // Afterwards the composite disposes anything added, so later acceptGroupEntry calls
        // deliver nothing.
        compositeDisposable.dispose()
    }
}
