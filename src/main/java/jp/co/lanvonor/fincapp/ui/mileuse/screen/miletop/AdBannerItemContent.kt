/*
 * Renders an ad banner as a lazy-list item. Outside preview it gets a ComposeAdBannerViewViewModel
 * through the shared ViewModel factory, and in preview it passes null instead. In both cases the
 * banner gets the same fixed size, unit name and alignment.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import jp.co.lanvonor.fincapp.ui.common.compose.adbanner.BannerUnitName
import jp.co.lanvonor.fincapp.ui.common.compose.adbanner.ComposeAdBannerView
import jp.co.lanvonor.fincapp.ui.common.compose.adbanner.ComposeAdBannerViewViewModel
import jp.co.lanvonor.fincapp.ui.common.compose.getViewModelFactory

/** 広告バナーをリストのアイテムとしてレンダリングする。プレビュー時は ViewModel を生成しない。 */
private class AdBannerItemContent(
    private val isPreview: Boolean,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // In preview, neither getViewModelFactory() nor viewModel() is called, so no ViewModel
        // exists and the banner receives null.
        val adBannerViewModel: ComposeAdBannerViewViewModel? = if (isPreview) {
            null
        } else {
            val factory =
                getViewModelFactory()
            // viewModel() runs the initializer only when the current ViewModelStoreOwner has no
            // ComposeAdBannerViewViewModel yet. Later recompositions get the stored instance, so
            // the factory builds it once per owner.
            viewModel<ComposeAdBannerViewViewModel>(
                initializer = ComposeAdBannerViewModelInitializer(factory),
            )
        }
        // The item is 124dp tall while the requested ad is 320x100dp, which leaves the row 24dp
        // taller than the ad, and the banner asks for top-center alignment.
        ComposeAdBannerView(
            viewModel = adBannerViewModel,
            modifier = Modifier
                .fillMaxWidth()
                .height(124.dp),
            adSize = DpSize(width = 320.dp, height = 100.dp),
            unitName = BannerUnitName.MILE_TOP_BANNER_OVERLAY,
            adAlignment = Alignment.TopCenter,
        )
    }
}
