/*
 * Turns stored OAuth data into UI events. fetch loads the info and emits a request to show
 * authentication. requestRedirect deletes the stored info and then emits a redirect request. Both
 * results pass through toResource, go into eventHandler, and share one disposable set that clear
 * ends.
 */
package com.lanvonor.domain.oauth

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.util.SchedulerProvider

import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor

class OAuthAuthenticationFlowHandler(
    private val repository: OAuthAuthenticationInfoRepository,
    private val schedulerProvider: SchedulerProvider
) {
    sealed class Event {
        data class RequestedShowAuthentication(
            val oauthInfo: OAuthAuthorizationInfo
        ) : Event()

        data class RequestedCallRedirect(
            val info: OAuthAuthorizationRedirectInfo
        ) : Event()
    }

    sealed class Error {
        object Unknown : Exception()
    }

    private val compositeDisposable = CompositeDisposable()
    val eventHandler: PublishProcessor<Resource<Event>> = PublishProcessor.create()

    /**
     * An empty repository result becomes an error, so subscribers see a failure rather than no
     * emission.
     */
    fun fetch() {
        compositeDisposable.add(
            repository
                .fetch()
                .switchIfEmpty(Maybe.error(Throwable()))
                .map { Event.RequestedShowAuthentication(it) }
                .toResource(schedulerProvider)
                .subscribeOn(schedulerProvider.io())
                .subscribe { eventHandler.onNext(it as Resource<Event>) }
        )
    }

    /**
     * The redirect event follows only a completed delete; a failed delete skips the event.
     */
    fun requestRedirect(info: OAuthAuthorizationRedirectInfo) {
        compositeDisposable.add(
            repository
                .delete()
                .andThen(Single.just(Event.RequestedCallRedirect(info)))
                .subscribeOn(schedulerProvider.io())
                .toResource(schedulerProvider)
                .subscribe { eventHandler.onNext(it as Resource<Event>) }
        )
    }

    /**
     * A disposed set stays disposed, so later fetch or requestRedirect calls are disposed as soon
     * as they are added.
     */
    fun clear() {
        compositeDisposable.dispose()
    }
}
