/*
 * Fetches the subscription promotion dialog for one service type off the main thread and publishes
 * it through LiveData. getDialogData runs the repository request on the IO scheduler and writes
 * the result into dialogLiveData on the main thread, and observers read it through dialogData.
 * Each subscription is held in a CompositeDisposable that onCleared disposes, so a response
 * arriving after the view model is cleared is not delivered. Errors are only printed, so the
 * LiveData keeps whatever value it had.
 */
package jp.co.lanvonor.fincapp.ui.subscription

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import co.jp.lanvonor.data.subscriptionpromotion.SubscriptionPromotionRepositoryImpl
import co.jp.lanvonor.domain.subscriptionpromotion.SubscriptionPromotionRepository

import com.lanvonor.domain.common.model.subscription.FincSubscriptionPromotionDialog

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import jp.co.lanvonor.fincapp.api.FincServiceFactory
import jp.co.lanvonor.fincapp.domain.model.subscription.ServiceType

class SubscriptionPromotionDialogViewModel(private val appContext: Application) :
    AndroidViewModel(appContext) {
    private val dialogLiveData: MutableLiveData<FincSubscriptionPromotionDialog> = MutableLiveData()
    private val compositeSubscription = CompositeDisposable()

    /**
     * Each call builds a new service and repository and adds another subscription, so with
     * repeated calls the LiveData ends up holding whichever response arrives last.
     */
    fun getDialogData(serviceType: ServiceType) {
        val subscriptionFrontService =
            FincServiceFactory.getInstance(appContext).createSubscriptionFrontService()
        val repository: SubscriptionPromotionRepository =
            SubscriptionPromotionRepositoryImpl.Factory.create(subscriptionFrontService)
        compositeSubscription.add(
            repository.getSubscriptionPromotionDialog(serviceType.type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    dialogLiveData.value = response
                }, { error ->
                    error.printStackTrace()
                })
        )
    }

    override fun onCleared() {
        compositeSubscription.dispose()
        super.onCleared()
    }

    /**
     * Read-only view of dialogLiveData, so observers can read values but cannot set them.
     */
    val dialogData: LiveData<FincSubscriptionPromotionDialog>
        get() = dialogLiveData
}
