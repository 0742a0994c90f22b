/*
 * All three requests share one path: request subscribes on the io scheduler, wraps the outcome as
 * a Resource, and pushes it into one BehaviorProcessor. So registration results and status results
 * arrive on the same userEmailStatus stream, and the latest one replays to new subscribers.
 */
package com.lanvonor.domain.nec.lspfsvc

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.util.SchedulerProvider
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor

/**
 * Links the user with the personal-data platform (by QR code or entry code) and reports where the
 * registration stands.
 */
class LspfSvcUseCase(
    private val repository: LspfSvcRepository,
    private val schedulerProvider: SchedulerProvider
) {
    private val compositeDisposable = CompositeDisposable()
    private val userEmailStatusProcessor = BehaviorProcessor.create<Resource<UserRegistrationStatus>>()
    val userEmailStatus: Flowable<Resource<UserRegistrationStatus>> = userEmailStatusProcessor

    /**
     * The result shows up on userEmailStatus, not as a return value.
     */
    fun register(qrCode: String) = request(repository.lspfAccountRegistrationWithQr(qrCode))

    fun registerWithEntryCode(entryCode: String, referCode: String) =
        request(repository.lspfAccountRegistrationWithEntryCode(entryCode, referCode))

    fun fetchStatus() = request(repository.fetchUserRegistrationStatus())

    /**
     * Unlike dispose, clear leaves the container usable, so requests can be made again afterwards.
     */
    fun clear() {
        compositeDisposable.clear()
    }

    /**
     * A newer request does not cancel an older one. When requests overlap, each result is pushed
     * as it arrives, so the last to finish wins.
     */
    private fun request(status: Single<UserRegistrationStatus>) {
        compositeDisposable.add(
            status.subscribeOn(schedulerProvider.io())
                .toResource(schedulerProvider)
                .subscribe(userEmailStatusProcessor::onNext)
        )
    }
}
