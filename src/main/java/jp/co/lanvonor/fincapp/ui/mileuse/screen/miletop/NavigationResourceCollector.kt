/*
 * Feeds navigation-item resources into the banner part of _uiState and logs every emission under a
 * debug tag.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop

import com.lanvonor.domain.common.Resource
import com.lanvonor.domain.mile.NavigationItem

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

class NavigationResourceCollector(private val model: MileTopViewModel) : FlowCollector<Resource<*>> {
    override suspend fun emit(resource: Resource<*>) {
        Timber.tag("navigation_items").d("resource: $resource")
        when (resource) {
            is Resource.Success -> {
                // The list's element type isn't checked at runtime, so foreign elements fail later
                // inside toViewData. The result can itself be a BannerState.Error when more than
                // two banners map, and it still goes through success().
                val bannerContainerData = (resource.data as List<NavigationItem>).toViewData()
                Timber.tag("navigation_item").d("bannerContainerData: $bannerContainerData")
                model._uiState.value = model._uiState.value.success(bannerContainerData)
            }
            is Resource.Initialized -> {}
            is Resource.InProgress -> {
                model._uiState.value =
                    model._uiState.value.inProgress(MileTopViewModel.UiState.BannerState.InProgress)
            }
            is Resource.Error -> {
                // Errors are only logged here. The banner state keeps whatever value it had, for
                // example InProgress.
                Timber.e(resource.throwable)
            }
        }
    }
}
