/*
 * Exposes screen actions derived from a health simulation use case. The init block subscribes to
 * the use case's getHealthSimulation stream for the view model's whole life. Success becomes an
 * OpenExternalWeb action built from the data, and failure becomes ShowErrorDialog.
 * fetchHealthSimulation only triggers the use case, and its result arrives through that same
 * stream.
 */
package jp.co.lanvonor.fincapp.ui.webview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.nec.HealthSimulationUseCase
import com.lanvonor.domain.util.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

class NecHealthSimulationViewModel(
    schedulerProvider: SchedulerProvider,
    private val healthSimulationUseCase: HealthSimulationUseCase
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()
    private val actionLiveData = MutableLiveData<ViewAction>()
    val action: LiveData<ViewAction> get() = actionLiveData

    init {
        compositeDisposable.add(
            healthSimulationUseCase.getHealthSimulation
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe { resource ->
                    when (resource) {
                        is Resource.Success -> {
                            actionLiveData.postValue(ViewAction.OpenExternalWeb.createFromHealthSimulation(resource.data))
                        }

                        is Resource.Failure -> {
                            actionLiveData.postValue(ViewAction.ShowErrorDialog)
                        }
                        else -> Unit
                    }
                }
        )
    }

    fun fetchHealthSimulation() {
        healthSimulationUseCase.fetchHealthSimulation()
    }

    /**
     * Both the subscription and the use case are disposed, so no result is posted after the view
     * model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
        healthSimulationUseCase.dispose()
    }
}
