/*
 * Runs account upgrade requests through OpenIdRepository on the io scheduler and passes each
 * result, wrapped by toResource, to one shared processor that callers observe. The LINE,
 * email-and-password and Facebook calls use the same pipeline and emit onto the same processor, so
 * an event does not say which call produced it. Every subscription goes into one
 * CompositeDisposable, which dispose() cancels; RxJava disposes anything added to it after that
 * straight away, so later upgrade calls publish nothing.
 */
package com.lanvonor.domain.upgrade

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.common.model.FacebookSignUpModel
import com.lanvonor.domain.openid.OpenIdRepository
import com.lanvonor.domain.util.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor

class AccountUpgradeUseCase(
    private val schedulerProvider: SchedulerProvider,
    private val repository: OpenIdRepository
) {
    private val compositeDisposable = CompositeDisposable()

    /**
     * PublishProcessor is hot and replays nothing, so a subscriber must be attached before an
     * upgrade call starts or it misses that call's results.
     */
    val upgradeObserver: PublishProcessor<Resource<Unit>> = PublishProcessor.create()

    fun upgradeAccountWithLine(
        accessToken: String,
        userId: String,
        displayName: String,
        emailAddress: String?,
        pictureUrl: String
    ) {
        compositeDisposable.add(
            repository.upgradeAccountWithLine(
                accessToken,
                userId,
                displayName,
                emailAddress,
                pictureUrl
            )
            .subscribeOn(schedulerProvider.io())
            .toResource(schedulerProvider, Unit)
            .subscribe { upgradeObserver.onNext(it) }
        )
    }

    fun upgradeAccount(
        email: String,
        password: String
    ) {
        compositeDisposable.add(
            repository
            .upgradeAccount(email, password)
            .subscribeOn(schedulerProvider.io())
            .toResource(schedulerProvider, Unit)
            .subscribe { upgradeObserver.onNext(it) }
        )
    }

    fun upgradeAccountWithFacebook(signUpModel: FacebookSignUpModel) {
        compositeDisposable.add(
            repository.upgradeAccountWithFacebook(signUpModel)
            .subscribeOn(schedulerProvider.io())
            .toResource(schedulerProvider, Unit)
            .subscribe { upgradeObserver.onNext(it) }
        )
    }

    /**
     * Cancels in-flight upgrade requests; upgradeObserver itself is not completed, so its
     * subscribers stay attached.
     */
    fun dispose() {
        compositeDisposable.dispose()
    }
}
