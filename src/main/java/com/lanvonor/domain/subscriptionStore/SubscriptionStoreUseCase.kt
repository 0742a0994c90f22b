/*
 * fetch asks the partners repository for a one-time sign-in. It adds the requested page path and
 * query to the returned redirect URL, then appends the one-time token. The outcome is pushed as a
 * Resource into a BehaviorProcessor, read through subscriptionStoreResult.
 */
package com.lanvonor.domain.subscriptionStore

import android.net.Uri
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.partners.ClientId
import com.lanvonor.domain.partners.PartnersRepository
import com.lanvonor.domain.util.SchedulerProvider
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor

/**
 * Asks for a one-time sign-in to the subscription store and builds the URL of the requested page.
 */
class SubscriptionStoreUseCase(
    private val partnersOAuthRepository: PartnersRepository,
    private val schedulerProvider: SchedulerProvider
) {
    private val subscriptionStoreResultProcessor = BehaviorProcessor.create<Resource<SubscriptionStoreResult>>()
    val subscriptionStoreResult: Flowable<Resource<SubscriptionStoreResult>> = subscriptionStoreResultProcessor

    /**
     * dispose ends pending requests, and any fetch after it is disposed at once.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * An empty path with no queries leaves the redirect URL as it is, apart from the added token.
     */
    fun fetch(request: SubscriptionStoreRequest) {
        compositeDisposable.add(
            partnersOAuthRepository.submitClientId(ClientId.SubscriptionStore.id)
                .map { result ->
                    val builder = Uri.parse(result.redirectUrl).buildUpon()
                    if (request.path.isNotEmpty()) builder.appendEncodedPath(request.path.trimStart('/'))
                    // appendQueryParameter encodes the values. Queries already on the redirect URL
                    // are kept, so a repeated key appears twice.
                    request.queries.forEach { (key, value) -> builder.appendQueryParameter(key, value) }
                    // Added after the request's own queries, so the token comes last in the query.
                    builder.appendQueryParameter("onetime_token", result.oneTimeToken)
                    SubscriptionStoreResult(builder.build().toString())
                }
                .subscribeOn(schedulerProvider.io())
                .toResource(schedulerProvider)
                .subscribe(subscriptionStoreResultProcessor::onNext)
        )
    }

    fun dispose() {
        compositeDisposable.dispose()
    }
}
