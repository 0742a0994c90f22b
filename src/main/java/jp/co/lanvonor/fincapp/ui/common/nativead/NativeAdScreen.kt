/*
 * Renders a native ad in Compose by inflating an XML layout as a NativeAdView inside AndroidView.
 * On each update it copies the ad's headline and call-to-action text into child views, registers
 * those views and the media view with the NativeAdView, and attaches the ad last. When the ad is
 * null the update stops early, so the layout stays unbound.
 */
package jp.co.lanvonor.fincapp.ui.common.nativead

import android.view.LayoutInflater
import android.widget.TextView
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import jp.co.fincapp.R

/**
 * ネイティブ広告のバナー表示。
 *
 * [ad]がnullの場合は広告を紐付けない。
 *
 * @param ad ネイティブ広告。
 * @param modifier Modifier
 */
@Composable
fun NativeAdScreen(
    ad: NativeAd?,
    modifier: Modifier
) {
    // The layout is created once in factory, while update runs after it and again whenever
    // recomposition changes ad. Padding comes before height, so the total height is 193 + 8 + 8 =
    // 209dp. A missing call-to-action becomes empty text, so stale text from an earlier ad is
    // cleared.
    AndroidView(
        factory = { context ->
            LayoutInflater.from(context).inflate(
                R.layout.list_item_try_content_ad_block_standard,
                null
            ) as NativeAdView
        },
        modifier = modifier
            .padding(vertical = 8.dp)
            .height(193.dp)
            .width(313.dp),
        update = { adView ->
            val adViewThis = ad ?: return@AndroidView
            val nativeAdView: NativeAdView = adView.findViewById(R.id.ad_view)
            val mediaView: MediaView = adView.findViewById(R.id.ad_view_media)

            val body: TextView = adView.findViewById(R.id.content)
            body.text = adViewThis.headline

            val cta: TextView = adView.findViewById(R.id.call_to_action_button)
            cta.text = adViewThis.callToAction ?: ""

            nativeAdView.mediaView = mediaView
            nativeAdView.callToActionView = cta
            nativeAdView.bodyView = body
            nativeAdView.nativeAd = adViewThis
        }
    )
}
