/*
 * Shows popup notifications for a trigger action by linking two Rx streams. fetchPopUpAction only
 * starts the use-case fetch; subscribePopup listens to the use case's informationView. On success
 * it reports the popup as opened and passes it to the repository through loadPopup. The
 * repository's observer stream then turns GENERAL notifications into view data on
 * popupNotification. Failures and other types post true to exitOnErrorOrEmptyItem, and onCleared
 * disposes both subscriptions.
 */
package jp.co.lanvonor.fincapp.ui.popup

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import co.jp.lanvonor.domain.popupnotification.PopupNotification
import co.jp.lanvonor.domain.popupnotification.PopupNotificationRepository

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.popup.InformationView
import com.lanvonor.domain.popup.InformationViewUseCase
import com.lanvonor.domain.util.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import jp.co.lanvonor.fincapp.ui.common.SingleLiveEvent

class InformationViewManageViewModel(
    private val informationViewUseCase: InformationViewUseCase,
    private val popupNotificationRepository: PopupNotificationRepository,
    private val schedulerProvider: SchedulerProvider
) : ViewModel() {

    /**
     * Holds both subscriptions made in subscribePopup; calling subscribePopup twice adds a second
     * pair of subscribers.
     */
    private val compositeSubscription = CompositeDisposable()
    private val informationViewNotificationViewData = MutableLiveData<InformationViewNotificationViewData>()
    val popupNotification: LiveData<InformationViewNotificationViewData> = informationViewNotificationViewData

    /**
     * Every value posted here is true, sent on a stream error, a Resource.Failure, or a
     * notification type other than GENERAL.
     */
    val exitOnErrorOrEmptyItem = SingleLiveEvent<Boolean>()

    fun fetchPopUpAction(triggerAction: String) {
        informationViewUseCase.fetch(triggerAction)
    }

    /**
     * The subscription lambda captures context for toPopUpViewData and keeps it referenced until
     * onCleared clears the subscriptions.
     */
    fun subscribePopup(context: Context) {
        compositeSubscription.add(
            popupNotificationRepository.observer
                .subscribeOn(schedulerProvider.io())
                .subscribe({ popupNotification ->
                    when (popupNotification.type) {
                        PopupNotification.Type.GENERAL -> {
                            // Relies on every GENERAL notification being an InformationView.
                            val itemData = (popupNotification as InformationView).toPopUpViewData(context)
                            // postValue rather than setValue, since subscribeOn moves this work
                            // onto the io scheduler.
                            informationViewNotificationViewData.postValue(InformationViewNotificationViewData.GeneralInformationView(itemData))
                        }
                        else -> exitOnErrorOrEmptyItem.postValue(true)
                    }
                }, {
                    exitOnErrorOrEmptyItem.postValue(true)
                })
        )

        compositeSubscription.add(
            informationViewUseCase.informationView
                .subscribeOn(schedulerProvider.io())
                .subscribe { resource ->
                    when (resource) {
                        is Resource.Success -> {
                            // First reports the id as opened, then feeds the popup into the
                            // repository, whose observer subscription above renders it.
                            informationViewUseCase.openedPopupNotifyRequest(resource.data.id.toLong())
                            popupNotificationRepository.loadPopup(resource.data as PopupNotification)
                        }
                        is Resource.Failure -> exitOnErrorOrEmptyItem.postValue(true)
                        else -> Unit
                    }
                }
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes both stream subscriptions, so no posts reach the LiveData once the view model
        // is cleared.
        compositeSubscription.clear()
    }
}
