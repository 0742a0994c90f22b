/*
 * Fetches the button on the io scheduler and pushes the result straight into a BehaviorProcessor
 * exposed as myFoodButtonObserver. Unlike the Resource-based use cases, there is no loading or
 * failure state. Subscriptions share one CompositeDisposable that dispose clears.
 */
package com.lanvonor.domain.meal.myfood

import com.lanvonor.domain.util.SchedulerProvider
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import timber.log.Timber

/**
 * Which "my foods" button to show. A failed fetch shows none.
 */
class MyFoodButtonUseCase(
    private val repository: MyFoodRepository,
    private val schedulerProvider: SchedulerProvider
) {
    private val compositeDisposable = CompositeDisposable()

    private val myFoodButtonProcessor = BehaviorProcessor.create<MyFoodButtonBase>()
    val myFoodButtonObserver: Flowable<MyFoodButtonBase> = myFoodButtonProcessor

    fun fetchMyFoodButton() {
        compositeDisposable.add(
            repository.fetchMyFoodButton()
                .subscribeOn(schedulerProvider.io())
                .subscribe(myFoodButtonProcessor::onNext) {
                    // The error is logged, then None is emitted so observers still receive a
                    // value.
                    Timber.e(it)
                    myFoodButtonProcessor.onNext(MyFoodButtonBase.None)
                }
        )
    }

    fun dispose() {
        compositeDisposable.dispose()
    }
}
