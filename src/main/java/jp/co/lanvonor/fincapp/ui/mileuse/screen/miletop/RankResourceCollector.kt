/*
 * Applies rank resources to _uiState. Success maps the Rank to RankViewData, InProgress and Error
 * set the matching RankState, and Initialized changes nothing.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop

import com.lanvonor.domain.common.Resource
import com.lanvonor.domain.rank.Rank

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

class RankResourceCollector(private val model: MileTopViewModel) : FlowCollector<Resource<*>> {

    override suspend fun emit(resource: Resource<*>) {
        when (resource) {
            is Resource.Success -> {
                // Mapping parses colorCode and the icon URL, so an unparseable color throws inside
                // emit before _uiState is written.
                val viewData: MileTopViewModel.UiState.RankViewData = (resource.data as Rank).toViewData()
                model._uiState.value =
                    model._uiState.value.success(MileTopViewModel.UiState.RankState.Success(viewData))
            }
            is Resource.InProgress -> {
                model._uiState.value =
                    model._uiState.value.inProgress(MileTopViewModel.UiState.RankState.InProgress)
            }
            is Resource.Initialized -> {}
            is Resource.Error -> {
                // The throwable is both logged and kept in RankState.Error, so the screen can show
                // it.
                Timber.e(resource.throwable)
                model._uiState.value =
                    model._uiState.value.error(MileTopViewModel.UiState.RankState.Error(resource.throwable))
            }
        }
    }
}
