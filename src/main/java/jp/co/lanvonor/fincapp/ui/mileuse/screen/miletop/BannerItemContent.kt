/*
 * Renders the banner row of a lazy list from the banner state, drawing the banner container only
 * once loading has succeeded. The click handler built from the two callbacks is remembered, so it
 * is rebuilt only when either callback changes.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop.parts.BannerContainerPart

import timber.log.Timber

class BannerItemContent(
    private val bannerState: MileTopViewModel.UiState.BannerState,
    private val onClickGacha: () -> Unit,
    private val onClickMileageActivity: () -> Unit,
) {
    @Composable
    fun LazyItemScope.invoke() {
        // Logs the current state each time this item composes.
        Timber.tag("navigation_item").d("bannerState: $bannerState")
        when (bannerState) {
            is MileTopViewModel.UiState.BannerState.Success -> {
                // Keyed on both callbacks, so recompositions with the same lambdas reuse one
                // handler instance.
                val onClick = remember(onClickGacha, onClickMileageActivity) {
                    BannerClickHandler(onClickGacha, onClickMileageActivity)
                }
                BannerContainerPart(
                    modifier = Modifier,
                    banner = bannerState.bannerContainerData,
                    onClick = onClick
                )
            }

            // Initial, loading and error states draw nothing in this row.
            MileTopViewModel.UiState.BannerState.Initialized,
            is MileTopViewModel.UiState.BannerState.InProgress,
            is MileTopViewModel.UiState.BannerState.Error -> Unit
        }
    }
}
