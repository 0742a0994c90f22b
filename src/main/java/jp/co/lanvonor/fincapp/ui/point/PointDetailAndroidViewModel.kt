/*
 * Exposes banner ad requests from the use case to the UI as LiveData, and asks the use case to
 * fetch the banner unit for the point detail screen.
 */
package jp.co.lanvonor.fincapp.ui.point

import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.ViewModel
import com.lanvonor.domain.ads.BannerAdRequest
import com.lanvonor.domain.ads.BannerAdRequestUseCase

class PointDetailAndroidViewModel(
    private val bannerAdRequestUseCase: BannerAdRequestUseCase
) : ViewModel() {

    val bannerAdRequest = LiveDataReactiveStreams.fromPublisher(
        bannerAdRequestUseCase.bannerAdRequest)

    fun fetchAdBanner() {
        bannerAdRequestUseCase.fetch(BannerAdRequest.BannerUnitName.POINT_DETAIL.id)
    }

    /**
     * Disposes the use case's work when this ViewModel is cleared, before the base class cleanup
     * runs.
     */
    override fun onCleared() {
        bannerAdRequestUseCase.dispose()
        super.onCleared()
    }
}
