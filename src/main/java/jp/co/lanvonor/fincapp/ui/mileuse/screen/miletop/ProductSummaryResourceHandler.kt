/*
 * Applies product-summary resources to _uiState the same way the summary collectors do. It is a
 * callable object invoked as handler(resource) rather than a FlowCollector. Success maps the
 * ProductSummary to view data, InProgress and Error set the matching ProductSummaryState, and
 * Initialized is ignored.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop

import com.lanvonor.domain.common.Resource
import com.lanvonor.domain.product.ProductSummary

import timber.log.Timber

class ProductSummaryResourceHandler(private val model: MileTopViewModel) {

    suspend operator fun invoke(it: Resource<*>) {
        // Logs every resource, including Initialized, before branching.
        Timber.tag("mile_top_bug").d("it: $it")
        when (it) {
            is Resource.Success<*> -> {
                // The cast throws if the data is not a ProductSummary, which leaves _uiState
                // unchanged.
                val viewData = (it.data as ProductSummary).toViewData()
                model._uiState.value = model._uiState.value
                    .success(MileTopViewModel.UiState.ProductSummaryState.Success(viewData))
            }
            is Resource.InProgress -> {
                model._uiState.value = model._uiState.value
                    .inProgress(MileTopViewModel.UiState.ProductSummaryState.InProgress)
            }
            is Resource.Initialized -> {}
            is Resource.Error -> {
                Timber.e(it.throwable)
                model._uiState.value = model._uiState.value
                    .error(
                        MileTopViewModel.UiState.ProductSummaryState.Error(
                            it.throwable
                        )
                    )
            }
        }
    }
}
