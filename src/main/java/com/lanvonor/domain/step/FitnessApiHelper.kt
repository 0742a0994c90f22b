/*
 * Reads step data for yesterday through today from a Google Fit repository and posts it through a
 * second repository. The work runs on the IO scheduler and is tied to lifecycle calls. onCreate
 * starts a fetch, onResume restarts it, and onDestroy ends all pending work for good.
 */
package com.lanvonor.domain.step

import com.lanvonor.domain.util.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class FitnessApiHelper(
    private val stepRepository: GoogleFitStepRepository,
    private val googleFitStepPostRepository: GoogleFitStepPostRepository,
    private val schedulerProvider: SchedulerProvider,
) {

    private val compositeSubscription = CompositeDisposable()

    fun onCreate() {
        onConnected()
    }

    fun onResume() {
        // Clearing first cancels any fetch still running from an earlier call, so that resuming
        // does not stack duplicate uploads. The container stays usable afterwards.
        compositeSubscription.clear()
        onConnected()
    }

    fun onDestroy() {
        // Once disposed, the container immediately disposes anything added to it later, so fetches
        // started after this point never run.
        compositeSubscription.dispose()
    }

    private fun onConnected() {
        compositeSubscription.add(
            stepRepository.fetchStepFromYesterdayToToday()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io())
                .flatMapCompletable {
                    googleFitStepPostRepository.postGoogleFitStep(it)
                }
                .subscribe(
                    { Timber.d("Sent step counts..!") },
                    { Timber.e(it) }
                )
        )
    }
}
