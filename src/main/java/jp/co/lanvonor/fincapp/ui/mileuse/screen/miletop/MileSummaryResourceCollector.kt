/*
 * Turns each Resource from a mile-summary flow into an update of the view model's shared _uiState.
 * Success maps the MileSummary to view data, InProgress and Error set the matching
 * MileSummaryState, and Initialized leaves the state untouched.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop

import com.lanvonor.domain.common.Resource
import com.lanvonor.domain.mile.MileSummary

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

class MileSummaryResourceCollector(private val model: MileTopViewModel) : FlowCollector<Resource<*>> {

    override suspend fun emit(resource: Resource<*>) {
        when (resource) {
            is Resource.Success -> {
                // The cast throws ClassCastException if a Success carries anything but a
                // MileSummary, and that ends this emit call before _uiState changes.
                val viewData = (resource.data as MileSummary).toViewData()
                model._uiState.value = model._uiState.value
                    .success(MileTopViewModel.UiState.MileSummaryState.Success(viewData))
            }
            is Resource.InProgress -> {
                model._uiState.value = model._uiState.value
                    .inProgress(MileTopViewModel.UiState.MileSummaryState.InProgress)
            }
            is Resource.Initialized -> {}
            is Resource.Error -> {
                Timber.e(resource.throwable)
                model._uiState.value = model._uiState.value
                    .error(MileTopViewModel.UiState.MileSummaryState.Error(resource.throwable))
            }
        }
    }
}
