/*
 * Checks whether a product can be bought and pushes the outcome to listeners. checkIsPurchasable
 * runs the repository request on the io scheduler and maps the result to Purchasable or
 * NotPurchasable. It wraps that with toResource and delivers it on the ui scheduler into a
 * PublishProcessor that getPurchasableStatus exposes. A PublishProcessor does not replay, so
 * listeners must subscribe before the check starts.
 */
package com.lanvonor.domain.subscription

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.util.SchedulerProvider
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor

class CheckSubscriptionProductPurchasableUseCase(
    private val repository: ISubscriptionRepository,
    private val schedulerProvider: SchedulerProvider
) {
    private val compositeDisposable = CompositeDisposable()
    private val purchasableStatusProcessor = PublishProcessor.create<Resource<PurchasableStatus>>()

    fun checkIsPurchasable(productId: ProductId) {
        compositeDisposable.add(
            repository.fetchProductIdentifierIsPurchasable(productId)
                .subscribeOn(schedulerProvider.io())
                .map { it.getPurchasableStatus() }
                .toResource(schedulerProvider)
                .observeOn(schedulerProvider.ui())
                .subscribe {
                    purchasableStatusProcessor.onNext(it)
                }
        )
    }

    fun dispose() {
        // Once disposed, the CompositeDisposable disposes anything added later at once, so later
        // checks are cancelled as soon as they are added.
        compositeDisposable.dispose()
    }

    fun getPurchasableStatus(): Flowable<Resource<PurchasableStatus>> = purchasableStatusProcessor
}
