/*
 * Fetches the user's Plus Reboot subscription authority, wraps it with toResource and keeps it in
 * a BehaviorProcessor. getUserPlusRebootSubscriptionAuthority exposes that processor. No observeOn
 * is applied, so values arrive on whatever thread the chain ends on.
 */
package com.lanvonor.domain.subscription

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.util.SchedulerProvider
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor

class CheckUserPlusRebootSubscriptionAuthorityUseCase(
    private val repository: IPlusRebootSubscriptionAuthorityRepository,
    private val schedulerProvider: SchedulerProvider
) {
    private val compositeDisposable = CompositeDisposable()
    /**
     * Unlike a PublishProcessor, this replays the latest value to new subscribers. Reading after a
     * fetch still yields the last result.
     */
    private val userPlusRebootSubscriptionAuthorityProcessor =
        BehaviorProcessor.create<Resource<UserPlusRebootSubscriptionAuthority>>()

    fun fetchUserPlusRebootSubscriptionAuthority() {
        compositeDisposable.add(
            repository.fetchUserPlusRebootSubscriptionAuthority()
                .subscribeOn(schedulerProvider.io())
                .toResource(schedulerProvider)
                .subscribe {
                    userPlusRebootSubscriptionAuthorityProcessor.onNext(it)
                }
        )
    }

    fun getUserPlusRebootSubscriptionAuthority(): Flowable<Resource<UserPlusRebootSubscriptionAuthority>> =
        userPlusRebootSubscriptionAuthorityProcessor

    fun dispose() {
        compositeDisposable.dispose()
    }
}
