/*
 * Connects FetchDeliveredProgramIdUseCase to LiveData for the preprocess fragment. onCreated
 * starts a fetch for the key given at construction, and results arrive through the use case's
 * deliveredProgramId publisher. The use case is disposed together with this view model.
 */
package jp.co.lanvonor.fincapp.ui.program.preprocess

import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.ViewModel
import com.lanvonor.domain.program.FetchDeliveredProgramIdUseCase
import io.reactivex.disposables.CompositeDisposable

class MissionProgramDetailPreprocessViewModel(
    private val fetchDeliveredProgramIdUseCase: FetchDeliveredProgramIdUseCase,
    private val uniqueKey: String
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    /**
     * fromPublisher subscribes to the publisher only while the LiveData has active observers.
     */
    val deliveredProgramId =
        LiveDataReactiveStreams.fromPublisher(fetchDeliveredProgramIdUseCase.deliveredProgramId)

    fun onCreated() {
        fetchDeliveredProgramIdUseCase.fetch(uniqueKey = uniqueKey)
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
        fetchDeliveredProgramIdUseCase.dispose()
    }

    interface Factory {
        fun create(uniqueKey: String): MissionProgramDetailPreprocessViewModel
    }
}
