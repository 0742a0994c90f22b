/*
 * Sends a client id to PartnersRepository and publishes each outcome, wrapped as a Resource, on
 * oAuthClientResult. submitClientId subscribes on the io scheduler and pushes results into one
 * shared processor.
 */
package com.lanvonor.domain.partners

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.util.SchedulerProvider

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor

class PartnerServicePageRedirectUseCase(
    private val schedulerProvider: SchedulerProvider,
    private val partnersRepository: PartnersRepository
) {

    /**
     * A BehaviorProcessor replays the latest result, so observers that subscribe after a
     * submission still receive it.
     */
    private val oAuthClientResultProcessor: BehaviorProcessor<Resource<FincOAuthClientResult>> =
        BehaviorProcessor.create()

    val oAuthClientResult: Flowable<Resource<FincOAuthClientResult>> =
        oAuthClientResultProcessor

    private val compositeDisposable = CompositeDisposable()

    fun submitClientId(clientId: String) {
        val disposable = partnersRepository
            .submitClientId(clientId)
            .subscribeOn(schedulerProvider.io())
            .toResource(schedulerProvider)
            .subscribe { result ->
                oAuthClientResultProcessor.onNext(result)
            }
        compositeDisposable.add(disposable)
    }

    /**
     * Once disposed, the CompositeDisposable immediately disposes anything added later, so later
     * submitClientId calls deliver nothing.
     */
    fun dispose() {
        compositeDisposable.dispose()
    }
}
