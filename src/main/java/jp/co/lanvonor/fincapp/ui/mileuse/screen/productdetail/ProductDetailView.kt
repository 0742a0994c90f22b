/*
 * Shows a product detail page as a web view that fills the screen above a fixed ad banner. The
 * public composable registers a lifecycle observer that logs a product view event and then calls
 * viewModel.onCreate with the product. It reads the web view URL from the view model's state and
 * sends each web command to the view model. The private overload only lays out the web view and
 * the banner, so it needs no ProductDetailViewModel, and with isPreview set it does not fetch a
 * banner view model either.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.productdetail

import android.app.Activity
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.LifecycleEventObserver
import jp.co.lanvonor.analytics.tracking.models.internal.ClickEventLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker
import jp.co.lanvonor.fincapp.ui.common.compose.daggerViewModel
import jp.co.lanvonor.fincapp.ui.common.compose.handleLifecycleEvent
import jp.co.lanvonor.fincapp.ui.common.compose.adbanner.BannerUnitName
import jp.co.lanvonor.fincapp.ui.common.compose.adbanner.ComposeAdBannerView
import jp.co.lanvonor.fincapp.ui.common.compose.adbanner.ComposeAdBannerViewViewModel
import jp.co.lanvonor.fincapp.ui.common.compose.webview.FincWebCommand
import jp.co.lanvonor.fincapp.ui.common.compose.webview.FincWebView
import jp.co.lanvonor.fincapp.ui.common.compose.webview.FincWebViewSetting
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedComposeScreen

@Composable
fun ProductDetailView(
  modifier: Modifier = Modifier,
  viewModel: ProductDetailViewModel = daggerViewModel(),
  product: ProductDetailViewModel.UiState.Product,
) {
  // Keyed on viewModel, so recompositions reuse the same observer and the DisposableEffect below
  // is not restarted each time; a different view model yields a new observer.
  val lifecycleObserver = remember(viewModel) {
    LifecycleEventObserver { _, event ->
      event.handleLifecycleEvent({
        // Log the product view before notifying the view model
        KinesisFirehoseTracker.getInstance().saveFincAppActionLog(
          ClickEventLog("ProductDetailScreen", "exchange_product_view").also {
            it.appendExtra("product_id", product.code)
          }
        )
        // Called after the log is saved, inside the callback given to handleLifecycleEvent.
        viewModel.onCreate(product)
      })
    }
  }
  val lifecycle = LocalLifecycleOwner.current.lifecycle
  // When the lifecycle or observer changes, onDispose removes the old registration before the new
  // one is added, so one observer never stays registered twice.
  DisposableEffect(lifecycle, lifecycleObserver) {
    lifecycle.addObserver(lifecycleObserver)
    onDispose {
      lifecycle.removeObserver(lifecycleObserver)
    }
  }
  val activity = (LocalContext.current as Activity)

  // The URL is null until the view model's state provides one, and the private overload renders
  // nothing in the web area until then.
  ProductDetailView(
    modifier = modifier,
    url = viewModel.uiState.collectAsState().value.webViewUrl,
    onWebCommand = { command ->
      val result = viewModel.handleWebCommand(command)
      when (result) {
        is ProductDetailViewModel.WebCommand.Close -> {
          // A Close result finishes the hosting activity and reports true to FincWebView; an
          // Undefined result reports false.
          activity.finish()
          true
        }
        is ProductDetailViewModel.WebCommand.Undefined -> false
      }
    },
    isPreview = false,
  )
}

@Composable
private fun ProductDetailView(
  modifier: Modifier,
  url: Uri?,
  onWebCommand: (FincWebCommand) -> Boolean,
  isPreview: Boolean,
) {
  Column(modifier = modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
    // weight(1f) gives the web area all the height left after the 82 dp banner, which keeps the
    // banner at the bottom.
    ConstraintLayout(modifier = Modifier.weight(1f)) {
      if (url != null) {
        FincTrackedComposeScreen("WebView", "WEB_VIEW", "url=$url") {
          FincWebView(
            modifier = Modifier.fillMaxSize(),
            setting = FincWebViewSetting(url = url),
            onWebCommand = onWebCommand
            )
        }
      }
    }

    // In preview no Dagger view model is looked up, and the banner receives null.
    val adBannerModel = if (isPreview) null else daggerViewModel<ComposeAdBannerViewViewModel>()
    ComposeAdBannerView(
      viewModel = adBannerModel,
      modifier = Modifier
        .fillMaxWidth()
        .height(82.dp)
        .background(with(ColorsExtension) { MaterialTheme.colors.bgSecondary }),
      adSize = DpSize(320.dp, 50.dp),
      unitName = BannerUnitName.MILE_CHANGE_BANNER_OVERLAY
    )
  }
}
