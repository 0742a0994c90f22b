/*
 * Decides whether the step tab is shown for the first time since an app update. It does this by
 * comparing the current version name with the last version recorded as shown, and it can also
 * record that version. Results go out through isStepTabFirstShown, and subscriptions are held
 * until dispose clears them.
 */
package com.lanvonor.domain.users

import com.lanvonor.domain.util.SchedulerProvider
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.processors.PublishProcessor

class UserAppVersionUseCase(
    private val userAppVersionRepository: UserAppVersionRepository,
    private val schedulerProvider: SchedulerProvider,
) {
    private val compositeDisposable = CompositeDisposable()

    private val isStepTabFirstShownProcessor = PublishProcessor.create<Boolean>()
    /**
     * A PublishProcessor replays nothing, so subscribe before calling
     * fetchIsStepTabFirstShownAfterUpdate or the result is missed.
     */
    val isStepTabFirstShown: Flowable<Boolean> = isStepTabFirstShownProcessor

    fun fetchIsStepTabFirstShownAfterUpdate() {
        val disposable = Single.zip(
            userAppVersionRepository.getCurrentVersionName(),
            userAppVersionRepository.getStepTabLastShownVersion(),
            BiFunction<String, String, Boolean> { currentVersion, lastShownVersion ->
                val appCurrentVersion = AppVersion(currentVersion)
                val appLastShownVersion = AppVersion(lastShownVersion)
                // For example, current "2.1" against last shown "2.0.9" gives true, while equal
                // versions give false.
                return@BiFunction appCurrentVersion > appLastShownVersion
            }
        )
            .subscribeOn(schedulerProvider.io())
            .onErrorReturn { false } // ERROR HANDLE
            .subscribe { result ->
                isStepTabFirstShownProcessor.onNext(result)
            }

        compositeDisposable.add(disposable)
    }

    fun saveStepTabLastShownVersion() {
        val disposable = userAppVersionRepository
            .saveStepTabLastShownVersion()
            .subscribeOn(schedulerProvider.io())
            .subscribe({}, {}) // ERROR HANDLE
        compositeDisposable.add(disposable)
    }

    fun dispose() {
        compositeDisposable.clear()
    }
}
