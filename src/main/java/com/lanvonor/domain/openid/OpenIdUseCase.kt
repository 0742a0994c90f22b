/*
 * Runs the social-account linking calls. Each public call starts a repository request on the io
 * scheduler, keeps its subscription in one CompositeDisposable and reports through processors.
 * Profile state lives in a BehaviorProcessor. Each successful connect or disconnect reads its
 * latest value, transforms it and emits it again. Failures travel through a separate
 * PublishProcessor, and socialProfiles merges both into one Resource stream. The transitions build
 * on the cached value that fetchSocialProfiles supplies, so that fetch comes first and dispose
 * comes last.
 */
package com.lanvonor.domain.openid

import com.lanvonor.domain.common.AccountRepository
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.util.SchedulerProvider
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor

class OpenIdUseCase(
    private val openIdRepository: OpenIdRepository,
    private val twitterRepository: TwitterRepository,
    private val schedulerProvider: SchedulerProvider,
    private val accountRepository: AccountRepository
) {
    /**
     * Holds every request subscription; once disposed, RxJava disposes any subscription added
     * later right away, so calls made after dispose deliver nothing.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * A PublishProcessor keeps no value, so a URL result emitted before anyone subscribes to
     * twitterAuthenticationUrl is lost.
     */
    private val twitterAuthenticationUrlProcessor = PublishProcessor.create<Resource<String>>()
    val twitterAuthenticationUrl: Flowable<Resource<String>> = twitterAuthenticationUrlProcessor


    /**
     * Caches the latest profiles. New subscribers get the current state at once, and each
     * transition derives the next state from value.
     */
    private val socialProfilesProcessor = BehaviorProcessor.create<SocialProfiles>()
    /**
     * Failures have their own processor, so they are never cached as the current state and never
     * reach the profile processor as an error that would end it.
     */
    private val socialProfilesErrorProcessor = PublishProcessor.create<Resource<SocialProfiles>>()
    /**
     * One stream for subscribers: cached profiles passed through toResource, interleaved with
     * failure Resources as they occur.
     */
    val socialProfiles: Flowable<Resource<SocialProfiles>> = Flowable.merge(
        socialProfilesProcessor.toResource(schedulerProvider),
        socialProfilesErrorProcessor
    )


    /**
     * The resulting Resource goes to twitterAuthenticationUrl. Unlike the profile calls, this
     * chain adds no ui observeOn of its own.
     */
    fun fetchTwitterAuthenticationUrl(callbackUrl: String) {
        compositeDisposable.add(
            twitterRepository.fetchAuthenticationUrl(callbackUrl)
                .subscribeOn(schedulerProvider.io())
                .toResource(schedulerProvider)
                .subscribe { authenticationUrlResource ->
                    twitterAuthenticationUrlProcessor.onNext(
                        authenticationUrlResource
                    )
                }
        )
    }

    /**
     * On success the server's response replaces the cached profiles. On failure the cache is kept,
     * and the error's message and throwable go out as a failure Resource.
     */
    fun fetchSocialProfiles() {
        compositeDisposable.add(
            openIdRepository.fetchSocialProfileUsers()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    socialProfilesProcessor.onNext(response)
                }, { error ->
                    socialProfilesErrorProcessor.onNext(
                        Resource.failure(
                            error.message ?: "", error
                        )
                    )
                })
        )
    }

    fun connectFacebook(key: String) {
        compositeDisposable.add(
            openIdRepository.connectWithFacebook(key)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // The cached state advances only after the request succeeds, so a failed
                    // connect leaves the profiles unchanged and emits a failure.
                    socialProfilesProcessor.onNext(socialProfilesProcessor.value?.connectFacebook())
                }, { error ->
                    socialProfilesErrorProcessor.onNext(
                        Resource.failure(
                            error.message ?: "", error
                        )
                    )
                })
        )
    }

    fun disconnectFacebook() {
        compositeDisposable.add(
            openIdRepository.disconnectWithFacebook()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // Same as connect: local state changes only on success and is derived from the
                    // current cached value, without a refetch.
                    socialProfilesProcessor.onNext(socialProfilesProcessor.value?.disconnectFacebook())
                }, { error ->
                    socialProfilesErrorProcessor.onNext(
                        Resource.failure(
                            error.message ?: "", error
                        )
                    )
                })
        )
    }

    fun cancelFacebook() {
        // Reverts the Facebook state locally by reusing the disconnect transition. There is no
        // repository call and nothing is added to the disposables.
        socialProfilesProcessor.onNext(socialProfilesProcessor.value?.disconnectFacebook())
    }

    /**
     * All five values go unchanged to the repository; only email may be null.
     */
    fun connectLine(
        accessToken: String,
        userId: String,
        displayName: String,
        email: String?,
        pictureUrl: String
    ) {
        compositeDisposable.add(
            openIdRepository.connectWithLine(
                accessToken,
                userId,
                displayName,
                email,
                pictureUrl
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // Marks the Line connection in the cached state only after the request
                    // succeeds.
                    socialProfilesProcessor.onNext(socialProfilesProcessor.value?.connectLine())
                }, {
                    socialProfilesErrorProcessor.onNext(
                        Resource.failure(
                            it.message ?: "", it
                        )
                    )
                })
        )
    }

    fun disconnectLine() {
        compositeDisposable.add(
            openIdRepository.disconnectWithLine()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    socialProfilesProcessor.onNext(socialProfilesProcessor.value?.disconnectLine())
                }, {
                    socialProfilesErrorProcessor.onNext(
                        Resource.failure(
                            it.message ?: "", it
                        )
                    )
                })
        )
    }

    fun cancelLine() {
        // Local-only revert of the Line state through the disconnect transition, with no request
        // made.
        socialProfilesProcessor.onNext(socialProfilesProcessor.value?.disconnectLine())
    }

    fun disconnectTwitter() {
        compositeDisposable.add(
            openIdRepository.disconnectWithTwitter()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // Twitter has no connect method here; connecting goes through the
                    // authentication URL flow, and this only clears the cached link on success.
                    socialProfilesProcessor.onNext(socialProfilesProcessor.value?.disconnectTwitter())
                }, {
                    socialProfilesErrorProcessor.onNext(
                        Resource.failure(
                            it.message ?: "", it
                        )
                    )
                })
        )
    }

    fun cancelTwitter() {
        // Local-only revert of the Twitter state, mirroring cancelFacebook and cancelLine.
        socialProfilesProcessor.onNext(socialProfilesProcessor.value?.disconnectTwitter())
    }

    fun dispose() {
        // Cancels every in-flight request. The processors are not completed, so subscribers get no
        // terminal event.
        compositeDisposable.dispose()
    }
}
