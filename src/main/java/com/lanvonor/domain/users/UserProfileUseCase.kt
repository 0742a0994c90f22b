/*
 * Loads the current user's profile and publishes each result on a stream that replays the latest
 * value. fetch first reads the account's user id on the io scheduler, then fetches the profile for
 * that id and pushes the wrapped result into userProfileProcessor, which userProfileObserver
 * exposes; if the id lookup errors, a failure Resource is pushed instead. All subscriptions share
 * one CompositeDisposable, so dispose cancels in-flight work and makes any later fetch publish
 * nothing.
 */
package com.lanvonor.domain.users

import com.lanvonor.domain.common.AccountRepository
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.users.domainobject.UserProfile
import com.lanvonor.domain.util.SchedulerProvider

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor

class UserProfileUseCase(
    private val userProfileRepository: UserProfileRepository,
    private val accountRepository: AccountRepository,
    val schedulerProvider: SchedulerProvider
) {

    /**
     * Holds the outer id subscription and every nested profile subscription, so one dispose call
     * cancels them all.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * BehaviorProcessor keeps the latest Resource and replays it to each new subscriber of
     * userProfileObserver.
     */
    private val userProfileProcessor = BehaviorProcessor.create<Resource<UserProfile>>()
    val userProfileObserver: Flowable<Resource<UserProfile>> = userProfileProcessor

    fun dispose() {
        // Once disposed, a CompositeDisposable disposes anything added later at once, so fetch on
        // this instance no longer emits.
        compositeDisposable.dispose()
    }

    fun fetch() {
        // The profile request is nested in the id subscription because it needs the id, converted
        // with toLong before the call.
        compositeDisposable.add(
            accountRepository.getFincUserId()
                .subscribeOn(schedulerProvider.io())
                .subscribe(
                    { fincUserId ->
                        compositeDisposable.add(
                            userProfileRepository.fetch(fincUserId.toLong())
                                .subscribeOn(schedulerProvider.io())
                                .toResource(schedulerProvider)
                                .subscribe { result ->
                                    userProfileProcessor.onNext(result)
                                }
                        )
                    }, {
                        // error
                        compositeDisposable.add(
                            Single.just(Unit).toResource(schedulerProvider)
                                .subscribe {
                                    // The failure goes through toResource on a dummy Single so it
                                    // reaches the processor by the same step as a fetched profile.
                                    userProfileProcessor.onNext(
                                        Resource.failure(
                                            "fincUserId is null",
                                            IllegalStateException()
                                        )
                                    )
                                }
                        )
                    }
                )

        )
    }
}
