/*
 * Loads the week ending today and publishes it as a `Resource` through a processor that keeps its
 * latest value. Navigation and refresh methods read that value and act only when it is a
 * `Success`, so `fetchInitial` must succeed first. Each of them moves the shared `MealAdvices`
 * cursor or merges newly fetched days into it, then emits it again. `loading` reports true while
 * the initial fetch or a refresh is in progress, but prefetches emit no loading state. All
 * subscriptions go into one `CompositeDisposable` that `dispose` ends.
 */
package com.lanvonor.domain.meal.advice

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.util.SchedulerProvider
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import java.time.LocalDate

class MealAdvicesUseCase(
 private val repository: IMealAdviceRepository,
 private val schedulerProvider: SchedulerProvider ) {

 private val disposable = CompositeDisposable()
 private val loadingProcessor = PublishProcessor.create<Boolean>()
 val loading: Flowable<Boolean> get() = loadingProcessor

 /**
  * The methods below read `.value` from this processor, so they see only the most recent emission.
  */
 private val mealAdvicesProcessor = BehaviorProcessor.create<Resource<MealAdvices>>()
 val mealAdvices: Flowable<Resource<MealAdvices>> get() = mealAdvicesProcessor

 fun fetchInitial() {
  val now = LocalDate.now()
  val start = now.minusDays(6L) // seven days, today inclusive

  val request = repository
   .fetchMealAdvices(start = start, end = now)
   .subscribeOn(schedulerProvider.io())
   .toResource(schedulerProvider)
   .subscribe {
    mealAdvicesProcessor.onNext(it)
    // Every result except in-progress ends the loading state.
    if (it is Resource.InProgress) {
     loadingProcessor.onNext(true)
    } else {
     loadingProcessor.onNext(false)
    }
   }
  disposable.add(request)
 }

 fun moveToTargetDate(targetDay: LocalDate) {
  // The safe cast gives null for an in-progress or failed value, and then the cursor does not
  // move.
  val advices = (mealAdvicesProcessor.value as? Resource.Success<MealAdvices>)?.data
  advices?.let {
   mealAdvicesProcessor.onNext(
    Resource.success(it.onTheTargetDay(targetDay))
   )
  }
  // This runs even when no move happened, because it reads the current value again itself.
  preFetchIfNeeded()
 }

 fun moveToTargetDateWithUpdate(targetDay: LocalDate) {
  moveToTargetDate(targetDay)
  updateCurrent()
 }

 /**
 fetch and Update current day advice
  */
 fun updateCurrent() {
  val advices = (mealAdvicesProcessor.value as? Resource.Success<MealAdvices>)?.data
  advices?.let {
   val request = repository
    .fetchMealAdvices(start = it.currentDate, end = it.currentDate)
    .subscribeOn(schedulerProvider.io())
    .toResource(schedulerProvider)
    .subscribe { result: Resource<MealAdvices> ->
     val newAdvices: Resource<MealAdvices> = when(result) {
      is Resource.Success -> {
       // `addAdvices` changes the instance captured before the request, so fetched days replace
       // entries with the same date.
       Resource.success(it.addAdvices(result.data.adviceList()))
      }
      is Resource.Failure -> Resource.success(it)
      is Resource.InProgress -> Resource.inProgress()
     }
     // A failed refresh puts back the loaded days, as a failed prefetch does.
     mealAdvicesProcessor.onNext(newAdvices)
     if (result is Resource.InProgress) {
      loadingProcessor.onNext(true)
     } else {
      loadingProcessor.onNext(false)
     }
    }
   disposable.add(request)
  }
 }

 /**
  * Advances one day unless the cursor is already at today.
  */
 fun nextDate() {
  val advices = (mealAdvicesProcessor.value as? Resource.Success<MealAdvices>)?.data
  advices?.let {
   if (it.canProceedNext()) {
    mealAdvicesProcessor.onNext(
     Resource.success(it.next())
    )
   }
  }
 }

 fun prevDateWithPreFetchIfNeeded() {
  val advices = (mealAdvicesProcessor.value as? Resource.Success<MealAdvices>)?.data
  advices?.let {
   // The cursor steps back only when the day before is already loaded; otherwise it stays and the
   // prefetch may load older days.
   if (it.hasPrevData()) {
    mealAdvicesProcessor.onNext(
     Resource.success(it.prev())
    )
   }
   preFetchIfNeeded()
  }
 }

 private fun preFetchIfNeeded() {
  val advices = (mealAdvicesProcessor.value as? Resource.Success<MealAdvices>)?.data

  advices?.let { ad ->
   if (ad.needsPrefetch()) {
    // The window is the seven days just before the oldest loaded day.
    val (start, end) = ad.prefetchDuration()
    start?.let { s ->
     end?.let { e ->
      val request = repository
       .fetchMealAdvices(start = s, end = e)
       .subscribeOn(schedulerProvider.io())
       .toResource(schedulerProvider)
       .subscribe { result: Resource<MealAdvices> ->
        val newAdvices: Resource<MealAdvices> = when(result) {
         is Resource.Success -> {
          Resource.success(ad.addAdvices(result.data.adviceList()))
         }
         is Resource.Failure -> Resource.success(ad)
         is Resource.InProgress -> Resource.inProgress()
        }
        // While an in-progress value is the latest emission, the navigation methods do nothing,
        // because they require a `Success`.
        mealAdvicesProcessor.onNext(newAdvices)
       }
      disposable.add(request)
     }
    }
   }
  }
 }

 fun dispose() {
  // After this, adding new subscriptions to the same `CompositeDisposable` disposes them at once.
  disposable.dispose()
 }
}
