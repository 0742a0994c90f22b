/*
 * Fetches availability from the repository on the io scheduler and pushes each value, or
 * UNAVAILABLE on error, to subscribers of getAvailability. Call fetchAvailability after
 * subscribing, and call dispose to cancel pending fetches.
 */
package com.lanvonor.domain.nec

import com.lanvonor.domain.util.SchedulerProvider

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor

class LspfUseCase(
    private val repository: LspfAvailabilityRepository,
    private val schedulerProvider: SchedulerProvider
) {

   private val availabilityProcessor = PublishProcessor.create<LspfAvailability>()
   private val disposable = CompositeDisposable()

   fun getAvailability(): Flowable<LspfAvailability> = availabilityProcessor

   fun fetchAvailability() {
      // No observeOn is applied, so subscribers receive values on the thread the fetch emits on.
      val subscription = repository.fetch()
         .subscribeOn(schedulerProvider.io())
         .subscribe({ availabilityProcessor.onNext(it) }, {
            // A failed fetch counts as unavailable, so subscribers still get a value.
            availabilityProcessor.onNext(LspfAvailability.UNAVAILABLE)
         })
      disposable.add(subscription)
   }

   fun dispose() = disposable.dispose()
}
