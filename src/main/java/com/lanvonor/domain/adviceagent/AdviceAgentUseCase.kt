/*
 * Checks the query key with the check repository and calls the main repository, with a two-second
 * timeout, only when that check returns false. Otherwise it yields NoResult. A real result has its
 * key saved before being passed on, and each outcome goes through toResource into the result
 * processor.
 */
package com.lanvonor.domain.adviceagent

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.util.SchedulerProvider

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor

import java.util.concurrent.TimeUnit

class AdviceAgentUseCase(
    private val schedulerProvider: SchedulerProvider,
    private val repository: AdviceAgentRepository,
    private val checkRepository: AdviceAgentCheckRepository,
) {
    val result = PublishProcessor.create<Resource<AdviceAgentResult>>()

    private val disposable = CompositeDisposable()

    fun fetch(query: AdviceQuery) {
        disposable.add(
            checkRepository.fetch(query.key)
                .flatMap {
                    // When the check returns true, the main repository is skipped and NoResult is
                    // emitted.
                    if (!it) {
                        repository.fetch(query).timeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    } else {
                        Single.just(NoResult)
                    }
                }
                .flatMap {
                    // The key is saved only after a real result arrives, so a timeout or error
                    // leaves it unsaved.
                    if (it !is NoResult) {
                        checkRepository.save(query.key).toSingleDefault(it)
                    } else {
                        Single.just(it)
                    }
                }
                .subscribeOn(schedulerProvider.io())
                .toResource(schedulerProvider)
                .subscribe(result::onNext),
        )
    }

    fun dispose() = disposable.dispose()

    companion object {
        private const val TIMEOUT_SECONDS = 2L
    }
}
