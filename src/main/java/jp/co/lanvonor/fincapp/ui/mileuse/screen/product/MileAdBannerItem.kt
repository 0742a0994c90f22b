/*
 * Renders a fixed-size ad banner as one lazy-list item. Outside preview mode, the banner gets a
 * view model tied to the current store owner. In preview, it gets null instead.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.product

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import jp.co.lanvonor.fincapp.ui.common.compose.getViewModelFactory
import jp.co.lanvonor.fincapp.ui.common.compose.adbanner.BannerUnitName
import jp.co.lanvonor.fincapp.ui.common.compose.adbanner.ComposeAdBannerView
import jp.co.lanvonor.fincapp.ui.common.compose.adbanner.ComposeAdBannerViewViewModel

internal class MileAdBannerItem(private val isPreview: Boolean) {

    @Composable
    fun LazyItemScope.Content() {

        // In preview, neither the factory lookup nor the view model store is touched, and the
        // banner has to cope with a null view model.
        val viewModel = if (isPreview) {
            null
        } else {
            // Dagger-backed factory, handed the saved state of the creation extras
            val viewModelFactory = getViewModelFactory()
            // The viewModel call reuses an existing instance from the current store owner and runs
            // this initializer only when none exists yet, so create happens once per owner.
            viewModel<ComposeAdBannerViewViewModel> {
                viewModelFactory.create(ComposeAdBannerViewViewModel::class.java, createSavedStateHandle())
            }
        }

        // Spans the full width with content-wrapped height and sits 24 dp below the previous item,
        // while the ad itself is requested at 320 by 250 dp.
        ComposeAdBannerView(
            viewModel = viewModel,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 24.dp),
            adSize = DpSize(width = 320.dp, height = 250.dp),
            unitName = BannerUnitName.MILE_CHALLENGE_BANNER_OVERLAY
        )

    }

}
