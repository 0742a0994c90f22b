/*
 * Requests a fresh Apple authorization URL from the repository on the I/O scheduler and delivers
 * it on the main thread. fetchAuthorizationUrl first emits in-progress, then the repository's
 * Resource or a failure built from the error.
 */
package com.lanvonor.domain.appleSignIn

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.util.SchedulerProvider
import com.lanvonor.domain.util.toDisposable

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor

/*
Fetches a new apple authentication url.
 */

class FetchUrlUseCase(
    private val repository: AppleSignInRepository,
    private val schedulerProvider: SchedulerProvider
) {

    private val disposable = CompositeDisposable()

    /**
     * A publish processor keeps nothing, so only current subscribers see each emission.
     */
    private val authUrlProcessor = PublishProcessor.create<Resource<AppleSignInAuthUrl>>()
    val appleSignInAuthUrl: Flowable<Resource<AppleSignInAuthUrl>>
        get() = authUrlProcessor

    fun fetchAuthorizationUrl() {
        authUrlProcessor.onNext(Resource.inProgress())
        repository.fetch()
            .subscribeOn(schedulerProvider.io())
            .observeOn(AndroidSchedulers.mainThread())
            .toFlowable()
            .subscribe(authUrlProcessor::onNext) {
                authUrlProcessor.onNext(Resource.failure(it.message ?: "", it))
            }.toDisposable(disposable)
    }

    fun dispose() = disposable.dispose()
}
