/*
 * Connects the launch use case to the activity. At construction it subscribes to the use case's
 * stream on the io scheduler. Each Resource it receives is rewrapped with a view object and posted
 * to LiveData. fetch sends the login state and URI into the use case, and the answer arrives
 * through that subscription. onCleared releases both the use case and the subscription.
 */
package jp.co.lanvonor.fincapp.ui.subscription.plusReboot

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.subscription.plusReboot.PlusRebootLaunchUseCase
import com.lanvonor.domain.util.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import jp.co.lanvonor.fincapp.FincApplication

class PlusRebootLpLaunchViewModel(
    private val useCase: PlusRebootLaunchUseCase,
    schedulerProvider: SchedulerProvider
) : ViewModel() {

    private val plusRebootLaunchMutable = MutableLiveData<Resource<PlusRebootLaunchActionViewObject>>()
    private val disposable: CompositeDisposable = CompositeDisposable()

    //region LiveData
    val plusRebootLaunch: LiveData<Resource<PlusRebootLaunchActionViewObject>>
        get() = plusRebootLaunchMutable
    //endregion

    init {
        // Subscribing in init means the stream is already listened to before the activity calls
        // fetch. postValue is needed because emissions arrive on an io thread, not the main
        // thread.
        disposable.add(
            useCase.getPlusRebootLaunch()
                .subscribeOn(schedulerProvider.io())
                .subscribe { resource ->
                    when (resource) {
                        is Resource.Success -> {
                            // Only the action from the success payload is kept, converted by
                            // toViewObject.
                            plusRebootLaunchMutable.postValue(Resource.success(resource.data.action.toViewObject()))
                        }

                        is Resource.InProgress -> plusRebootLaunchMutable.postValue(Resource.inProgress())
                        is Resource.Failure -> plusRebootLaunchMutable.postValue(
                            Resource.failure(
                                message = resource.message,
                                error = resource.error
                            )
                        )
                    }
                })
    }

    //region fun
    fun fetch(application: FincApplication, uri: Uri) {
        // loggedIn状態？
        val isAuthorized = application.authDataStore.isAuthorized()
        // Nothing is returned here; the outcome reaches the screen only through the stream
        // subscribed in init.
        useCase.fetchAction(isAuthorized, uri)
    }
    //endregion

    override fun onCleared() {
        super.onCleared()
        // The use case is disposed first, then the local subscription to its stream.
        useCase.dispose()
        disposable.dispose()
    }
}
