/*
 * Composes a full-size column with the web page on top and, only when a banner unit is given, a
 * fixed 50dp ad row below it. The page has weight 1f, so it takes whatever height the banner row
 * leaves. The banner's view model is built through the factory that getViewModelFactory returns.
 */
package jp.co.lanvonor.fincapp.ui.webview.compose

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import jp.co.lanvonor.fincapp.ui.common.compose.adbanner.BannerUnitName
import jp.co.lanvonor.fincapp.ui.common.compose.adbanner.ComposeAdBannerView
import jp.co.lanvonor.fincapp.ui.common.compose.adbanner.ComposeAdBannerViewViewModel
import jp.co.lanvonor.fincapp.ui.common.compose.getViewModelFactory
import jp.co.lanvonor.fincapp.ui.common.compose.webview.FincWebCommand
import jp.co.lanvonor.fincapp.ui.common.compose.webview.FincWebView
import jp.co.lanvonor.fincapp.ui.common.compose.webview.FincWebViewSetting

/**
 * The page fills the screen above an optional 320x50 banner; with no banner unit the page takes the
 * whole area. Web commands go to onWebCommand, which says whether it handled them.
 */
@Composable
fun WebViewScreen(
    url: Uri,
    onWebCommand: (FincWebCommand) -> Boolean,
    bannerUnitName: BannerUnitName?,
    isOpenNextPageInNewActivity: Boolean,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        FincWebView(
            modifier = Modifier.weight(1f),
            setting = FincWebViewSetting(
                url = url,
                isOpenNextPageInNewActivity = isOpenNextPageInNewActivity,
            ),
            onWebCommand = onWebCommand,
        )
        if (bannerUnitName != null) {
            val factory = getViewModelFactory()
            // The initializer runs only when the current ViewModelStoreOwner holds no instance
            // yet, so recomposition reuses the same view model; createSavedStateHandle reads the
            // creation extras that viewModel passes in.
            val adViewModel: ComposeAdBannerViewViewModel = viewModel {
                factory.create(ComposeAdBannerViewViewModel::class.java, createSavedStateHandle())
            }
            // The row is full width and 50dp high, and the requested ad size stays 320x50dp
            // whatever the screen width.
            ComposeAdBannerView(
                viewModel = adViewModel,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp),
                adSize = DpSize(width = 320.dp, height = 50.dp),
                unitName = bannerUnitName,
            )
        }
    }
}
