/*
 * Shows one Ad Manager banner at a time inside a FrameLayout. A GamDFP request loads an Ad Manager
 * view directly by unit ID, a Tam request first runs a TAM bid and adds its parameters as
 * targeting on the Ad Manager request, and an Admob request does nothing. The view starts gone,
 * and an ad view becomes a child only once it has loaded, after which onLoadCompleted runs. Each
 * failure sets visible false and runs onLoadFailed, and a failed TAM bid falls back to the GamDFP
 * path with the same unit. The TAM loader is kept in a field so that destroy and resetBanner can
 * stop it, while resume, pause and destroy act on child 0.
 */
package jp.co.lanvonor.fincapp.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout

import androidx.annotation.VisibleForTesting

import co.jp.lanvonor.data.ads.AdLoaderService
import co.jp.lanvonor.data.ads.AdRequestOptionParam

import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.lanvonor.domain.BuildConfig
import com.lanvonor.domain.ads.BannerAdRequest
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView

import jp.co.lanvonor.fincapp.utils.visible

import timber.log.Timber

class AdBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The TAM request last started by loadAdManagerAdViewTam, which may auto-refresh. It is null
     * when no request is running or after stopTamLoader.
     */
    private var tamRequestLoader: DTBAdRequest? = null

    /**
     * These are invoked from the ad SDK listener callbacks on both load paths, only after the ad
     * view has been added or the failed view destroyed.
     */
    var onLoadCompleted: (() -> Unit)? = null
    var onLoadFailed: (() -> Unit)? = null

    init {
        // A GONE view takes no layout space, so the frame stays collapsed until an ad has loaded.
        visibility = GONE
    }

    fun loadBanner(banner: BannerAdRequest) {
        when (banner) {
            is BannerAdRequest.GamDFP -> loadAdManagerAdViewGam(
                context,
                banner.unitId,
                banner.unitName,
                banner.size
            )

            is BannerAdRequest.Tam -> loadAdManagerAdViewTam(context, banner)
            is BannerAdRequest.Admob -> {}
        }
    }

    fun hide() {
        visible = false
    }

    /**
     * These act on child 0 only and do nothing when there is no child or child 0 is not an
     * AdManagerAdView, because the safe cast yields null.
     */
    fun resume() = displayedAdManagerAdView()?.resume()

    fun pause() = displayedAdManagerAdView()?.pause()

    fun destroy() {
        stopTamLoader()
        destroyAdManagerAdView()
    }

    /**
     * Unlike destroy, this also clears visible and restores WRAP_CONTENT, undoing the fixed height
     * that the TAM path sets when it swaps ads.
     */
    fun resetBanner() {
        visible = false
        layoutParams.height = WRAP_CONTENT
        stopTamLoader()
        destroyAdManagerAdView()
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun stopTamLoader() {
        tamRequestLoader?.stop()
        // Clearing the field makes a second call a no-op.
        tamRequestLoader = null
    }

    private fun destroyAdManagerAdView() {
        // Only child 0 is destroyed, but every child is removed.
        val displayedAdManagerAdView = getChildAt(0)
        if (displayedAdManagerAdView is AdManagerAdView) {
            displayedAdManagerAdView.destroy()
        }
        removeAllViews()
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun loadAdManagerAdViewGam(
        context: Context,
        unitId: String?,
        unitName: String?,
        size: BannerAdRequest.Size?
    ) {
        // Create a banner ad with its unit ID and size before calling loadAd
        val adManagerAdView = AdManagerAdView(context).apply {
            adUnitId = unitId
            // With a null size, no ad size is set on the view.
            size?.let { setAdSizes(AdSize(it.width, it.height)) }
        }
        val param = AdRequestOptionParam(
            null,
            AdRequestOptionParam.Type.BANNER
        )
        val adManagerAdRequest = AdLoaderService.createAdManagerAdRequestBuilder(param).build()
        adManagerAdView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                // The view is added only after it has loaded, so a view that failed to load is
                // never a child here.
                addView(adManagerAdView)
                visible = true
                onLoadCompleted?.invoke()
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                super.onAdFailedToLoad(error)
                Timber.e("[Dfp] Failed to load $unitName banner with Error code: ${error.code}")
                adManagerAdView.destroy()
                visible = false
                onLoadFailed?.invoke()
            }
        }
        adManagerAdView.loadAd(adManagerAdRequest)
    }

    private fun loadAdManagerAdViewTam(context: Context, tam: BannerAdRequest.Tam) {
        val loader = DTBAdRequest().apply {
            setSizes(DTBAdSize(tam.sizeOrDefault.width, tam.sizeOrDefault.height, tam.slotId))
            // Auto-refresh is set only when a refresh time is given; otherwise the loader's
            // default applies.
            tam.autoRefreshTime?.let { setAutoRefresh(it.toInt()) }
        }
        loader.loadAd(object : DTBAdCallback {
            override fun onSuccess(adResponse: DTBAdResponse) {
                val adManagerAdView = AdManagerAdView(context).apply {
                    adUnitId = tam.unitId
                    setAdSizes(AdSize(tam.sizeOrDefault.width, tam.sizeOrDefault.height))
                }
                val requestBuilder = AdManagerAdRequest.Builder()
                // The bid's custom parameters are copied only when the response holds at least one
                // ad. The env targeting below is added in every case.
                if (adResponse.adCount > 0) {
                    adResponse.defaultDisplayAdsRequestCustomParams.forEach {
                        requestBuilder.addCustomTargeting(it.key, it.value)
                    }
                }
                val adRequest = requestBuilder
                    .addCustomTargeting(
                        "env",
                        if (BuildConfig.IS_DEBUG_MODE) "dev" else "prod"
                    )
                    .build()

                adManagerAdView.adListener = object : AdListener() {
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        addView(adManagerAdView)

                        // On a refresh the new ad becomes child 1. The frame's current height, for
                        // example 50px, is written into layoutParams before the old child 0 is
                        // destroyed and removed, so the swap keeps that height until resetBanner
                        // restores WRAP_CONTENT.
                        if (childCount > 1) {
                            val height = height

                            (getChildAt(0) as? AdManagerAdView)?.destroy()
                            layoutParams.height = height
                            removeView(getChildAt(0))
                        }
                        if (visibility != View.VISIBLE) visibility = View.VISIBLE
                        onLoadCompleted?.invoke()
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) {
                        super.onAdFailedToLoad(error)
                        Timber.e(
                            "[Tam] Failed to load ${tam.unitName} banner with Error code: ${error.code}" +
                                "  message=${error.message}"
                        )
                        adManagerAdView.destroy()
                        visible = false
                        onLoadFailed?.invoke()
                    }
                }
                adManagerAdView.loadAd(adRequest)
            }

            // On a bid failure the loader is stopped before the GamDFP fallback runs. That
            // fallback receives tam.size, not sizeOrDefault, so a null size leaves the view with
            // no ad size.
            override fun onFailure(adError: AdError) {
                Timber.e(
                    "[Tam]Oops ${tam.unitName} banner loader has failed code: ${adError.code} " +
                        "message=${adError.message}"
                )
                stopTamLoader()
                loadAdManagerAdViewGam(context, tam.unitId, tam.unitName, tam.size)
            }
        })
        // The loader is stored after loadAd is called, so it is this instance that stopTamLoader
        // later stops.
        tamRequestLoader = loader
    }

    private fun displayedAdManagerAdView() = getChildAt(0) as? AdManagerAdView
}

// The names this view reads on the banner requests.
private val BannerAdRequest.GamDFP.unitName: String get() = adUnitName
private val BannerAdRequest.Tam.unitName: String get() = adUnitName
private val BannerAdRequest.Tam.slotId: String get() = bidSlotIdentifier
private val BannerAdRequest.Tam.autoRefreshTime: Int? get() = refreshTime

/**
 * A TAM bid needs a size; without one the standard 320x50 banner is asked for.
 */
private val BannerAdRequest.Tam.sizeOrDefault: BannerAdRequest.Size
    get() = size ?: BannerAdRequest.Size(320, 50)
