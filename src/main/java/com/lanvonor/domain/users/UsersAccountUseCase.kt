/*
 * Runs repository account requests on the IO scheduler and wraps each result in a Resource. It
 * then pushes the result into a PublishProcessor that callers read through the matching Flowable
 * or Flow. A PublishProcessor replays nothing, so observers must subscribe before calling the
 * matching fetch or connect method. Every subscription joins one CompositeDisposable, so dispose()
 * cancels all pending requests. Any request started after dispose() is disposed at once.
 */
package com.lanvonor.domain.users

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.util.SchedulerProvider
import com.lanvonor.domain.util.asFlow
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

class UsersAccountUseCase(
    private val repository: UsersAccountRepository,
    private val schedulerProvider: SchedulerProvider
) {
    private val compositeDisposable = CompositeDisposable()
    private val isUpdateSuccessProcessor =
        PublishProcessor.create<Resource<Boolean>>()
    /**
     * Emits only the outcomes of connect(), one per call.
     */
    val isSavedAccount: Flowable<Resource<Boolean>> = isUpdateSuccessProcessor

    private val socialUsersDefaultProcessor =
        PublishProcessor.create<Resource<SocialProfileUser>>()
    val socialUsersDefault: Flowable<Resource<SocialProfileUser>> = socialUsersDefaultProcessor

    private val accountConnectInputProcessor = PublishProcessor.create<AccountConnectInput>()
    val accountConnectInput: Flowable<AccountConnectInput> = accountConnectInputProcessor

    private val accountStatusProcessor =
        PublishProcessor.create<Resource<UsersAccountStatus>>()
    val accountStatus: Flow<Resource<UsersAccountStatus>> =
        accountStatusProcessor.asFlow()

    fun fetchAccountStatus() {
        // No error handler is given here, unlike the other requests.
        compositeDisposable.add(repository.fetchAccount()
            .subscribeOn(schedulerProvider.io())
            .toResource(schedulerProvider)
            .subscribe { accountStatusProcessor.onNext(it) })
    }

    fun fetchStatusAndSocialProfileUsersLastItem() {
        compositeDisposable.add(repository.fetchAccount()
            .subscribeOn(schedulerProvider.io())
            .flatMap {
                // For anonymous accounts the chain fails with this error, so the social profile
                // users are never fetched.
                if (it.isAnonymous) Single.error(InvalidUserToEditMailAddressError())
                else repository.fetchSocialProfileUsers()
            }
            .map {
                // Prefer the last user that has an e-mail address, else the last user
                val favoriteEmail = it.filterNot { it.email.isNullOrEmpty() }
                // For users [a with mail, b with null, c with ""], only a passes the filter and is
                // chosen. If none had an address, c, the last one, would be chosen.
                if (favoriteEmail.isEmpty()) {
                    // An empty user list makes last() throw NoSuchElementException, which ends the
                    // chain as an error.
                    it.last()
                } else {
                    favoriteEmail.last()
                }
            }
            .toResource(schedulerProvider)
            .subscribe({
                socialUsersDefaultProcessor.onNext(it)
            }, {
                // Errors that reach here are only logged, and socialUsersDefault emits nothing for
                // this call.
                Timber.e(it)
            }))
    }

    fun connect(email: String, password: String) {
        compositeDisposable.add(repository.upgradeAccount(email, password)
            .subscribeOn(schedulerProvider.io())
            .toResource(schedulerProvider)
            .subscribe({
                isUpdateSuccessProcessor.onNext(it)
            }, {
                Timber.e(it)
            }))
    }

    fun updateInputText(accountConnectInput: AccountConnectInput) {
        // Forwards the input at once on the caller's thread, with no scheduler switch.
        accountConnectInputProcessor.onNext(accountConnectInput)
    }

    fun dispose() {
        compositeDisposable.dispose()
    }
}
