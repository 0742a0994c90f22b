/*
 * Sealed base for notification list rows; RectangleAd holds an optional banner ad request.
 */
package jp.co.lanvonor.fincapp.ui.notification

import com.lanvonor.domain.ads.BannerAdRequest

sealed class NotificationViewItem {
    data class RectangleAd(
        val bannerAdRequest: BannerAdRequest?
    ) : NotificationViewItem()
}
