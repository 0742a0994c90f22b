/*
 * Shows a banner ad in Compose by loading a Google Ad Manager view, either directly or after an
 * Amazon TAM bid whose targeting params are added to the Ad Manager request. The composable keeps
 * the loaded AdManagerAdView and any DTBAdRequest in remembered state. A lifecycle observer and a
 * disposal effect read that state to resume, pause, destroy or stop them. Nothing renders until
 * the view model's uiState has viewData. loadGam configures the view, builds the request with
 * targeting and hands the view back only when an ad loads.
 */
package jp.co.lanvonor.fincapp.ui.common.compose.adbanner

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleEventObserver
import co.jp.lanvonor.data.ads.AdLoaderService
import co.jp.lanvonor.data.ads.AdRequestOptionParam
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.lanvonor.domain.BuildConfig
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import jp.co.lanvonor.fincapp.ui.common.compose.handleLifecycleEvent
import timber.log.Timber

@Composable
fun ComposeAdBannerView(
    viewModel: ComposeAdBannerViewViewModel?,
    modifier: Modifier,
    adSize: DpSize,
    unitName: BannerUnitName,
    adAlignment: Alignment = Alignment.Center
) {
    // Set only from a load callback, so it stays null until an ad has loaded; that null keeps the
    // Box collapsed.
    val adManagerAdView = remember { mutableStateOf<AdManagerAdView?>(null) }
    // Kept so the TAM request can be stopped on destroy or disposal, since it may auto-refresh.
    val dtbAdRequest = remember { mutableStateOf<DTBAdRequest?>(null) }
    // Keyed on viewModel only, so the observer keeps the unitName seen when it was built.
    val observer = remember(viewModel) {
        LifecycleEventObserver { _, event ->
            event.handleLifecycleEvent(
                onCreate = { viewModel?.onCreate(unitName.id) },
                onResume = { adManagerAdView.value?.resume() },
                onPause = { adManagerAdView.value?.pause() },
                onDestroy = {
                    adManagerAdView.value?.destroy()
                    dtbAdRequest.value?.stop()
                },
            )
        }
    }

    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Re-registers when the lifecycle owner or observer changes. onDispose also destroys the view
    // and stops the request, because leaving composition does not send ON_DESTROY to the observer.
    DisposableEffect(lifecycle, observer) {
        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
            adManagerAdView.value?.destroy()
            dtbAdRequest.value?.stop()
        }
    }

    // The early returns come after the effect, so cleanup is registered even when nothing is
    // shown.
    if (viewModel == null) {
        return
    }
    val uiState = viewModel.uiState.collectAsState().value
    val viewData = uiState.viewData
    if (viewData == null) return
    // A zero-size Box forces the grey AndroidView to zero size too, so no placeholder shows until
    // an ad has loaded.
    val m = if (adManagerAdView.value == null) {
        Modifier.size(DpSize.Zero)
    } else {
        modifier
    }
    Box(modifier = m, contentAlignment = Alignment.Center) {
        // Creates the view and starts its load according to the ViewData variant. The view is
        // returned at once, and state is updated later from the ad callbacks.
        val factory = remember(viewData, adManagerAdView) {
            { context: Context ->
                val view = AdManagerAdView(context)
                when (viewData) {
                    is ComposeAdBannerViewViewModel.UiState.ViewData.GamDFPViewData -> loadGam(
                        view,
                        viewData.unitId,
                        viewData.size
                    ) {
                        // A different view loaded earlier is destroyed before it is replaced. The
                        // identity check stops a repeat load of the same view from destroying the
                        // view being kept.
                        if (adManagerAdView.value !== view) adManagerAdView.value?.destroy()
                        adManagerAdView.value = view
                    }
                    is ComposeAdBannerViewViewModel.UiState.ViewData.TamViewData -> {
                        val request = DTBAdRequest()
                        dtbAdRequest.value = request
                        request.setSizes(
                            DTBAdSize(
                                viewData.sizeOrDefault.width,
                                viewData.sizeOrDefault.height,
                                viewData.slotId,
                            )
                        )
                        // When autoRefreshTime is null, TAM auto-refresh is left unset; otherwise
                        // it is truncated to Int.
                        viewData.autoRefreshTime?.let { request.setAutoRefresh(it.toInt()) }
                        request.loadAd(object : DTBAdCallback {
                            override fun onSuccess(dtbAdResponse: DTBAdResponse) {
                                // The bid's custom params go to Ad Manager as targeting, with an
                                // env pair of "dev" or "prod" taken from the debug flag.
                                loadGam(
                                    view,
                                    viewData.unitId,
                                    viewData.size,
                                    dtbAdResponse.defaultDisplayAdsRequestCustomParams,
                                    Pair("env", if (BuildConfig.IS_DEBUG_MODE) "dev" else "prod")
                                ) {
                                    if (adManagerAdView.value !== view) adManagerAdView.value?.destroy()
                                    adManagerAdView.value = view
                                }
                            }

                            // The fallback stops the TAM request and loads Ad Manager without bid
                            // params or the env pair.
                            override fun onFailure(adError: AdError) {
                                Timber.e(
                                    "[Tam]Oops ${viewData.unitName} banner loader has failed code: ${adError.code} message=${adError.message}"
                                )
                                request.stop()
                                loadGam(view, viewData.unitId, viewData.size) {
                                    if (adManagerAdView.value !== view) adManagerAdView.value?.destroy()
                                    adManagerAdView.value = view
                                }
                            }
                        })
                    }
                }
                view
            }
        }

        AndroidView(
            factory = factory,
            modifier = Modifier
                .size(adSize)
                .background(Color(0xFFD8D8D8))
                .align(adAlignment)
        )
    }
}

/**
 * Each call replaces the view's listener. onLoadCompleted runs on every onAdLoaded callback, and
 * never on failure.
 */
private fun loadGam(
    view: AdManagerAdView,
    unitId: String,
    size: AdSize?,
    params: Map<String?, List<String>?>? = null,
    additionalParam: Pair<String, String>? = null,
    onLoadCompleted: (view: AdManagerAdView) -> Unit
) {
    view.adUnitId = unitId
    if (size != null) {
        view.setAdSize(size)
    }
    view.adListener = object : AdListener() {
        override fun onAdLoaded() {
            super.onAdLoaded()
            onLoadCompleted(view)
        }

        override fun onAdFailedToLoad(error: LoadAdError) {
            super.onAdFailedToLoad(error)
            // Failure is only logged, so a view that never loads is never stored and the Box stays
            // collapsed.
            Timber.e("[Dfp] Failed to load $unitId banner with Error code: ${error.code}")
        }
    }
    val builder = AdLoaderService.createAdManagerAdRequestBuilder(
        AdRequestOptionParam(
            null, AdRequestOptionParam.Type.BANNER
        )
    )
    // Each TAM key is added with its whole value list as one targeting entry.
    params?.forEach {
        builder.addCustomTargeting(it.key, it.value)
    }
    if (additionalParam != null) {
        builder.addCustomTargeting(additionalParam.first, additionalParam.second)
    }
    view.loadAd(builder.build())
}
