/*
 * RecyclerView holder for a native ad row. create inflates the ad layout for parent without
 * attaching it. bind hides the ad view when the item has no NativeAd; otherwise it wires the media
 * and title views into the NativeAdView and shows it.
 */
package jp.co.lanvonor.fincapp.ui.mypage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lanvonor.domain.nativeAd.NativeAdItem
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

import jp.co.fincapp.R

class NativeAdItemView(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup
        ) : NativeAdItemView {
            val view = inflater.inflate(R.layout.view_native_advertising_item, parent, false)

            return NativeAdItemView(view)
        }
    }

    fun bind(nativeAdItem: NativeAdItem) {
        val nativeAd = nativeAdItem.nativeAd

        // Holders are recycled, so a view hidden here is set back to VISIBLE on the next bind that
        // has an ad.
        if(nativeAd == null) {
            itemView.findViewById<NativeAdView>(R.id.carousel_ad_view).visibility = View.GONE
            return
        }

        val mediaView: MediaView = itemView.findViewById(R.id.ad_view_media)
        val titleTextView: TextView = itemView.findViewById(R.id.ad_view_title)
        val nativeAdView: NativeAdView = itemView.findViewById(R.id.carousel_ad_view)
        nativeAdView.visibility = View.VISIBLE

        // Asset views are registered before nativeAd is assigned, so the ads SDK tracks the media
        // view and treats a tap on the title as the call to action.
        nativeAdView.mediaView = mediaView
        nativeAdView.callToActionView = titleTextView

        nativeAdView.nativeAd = nativeAd
        // The title text comes from the NativeAdItem, not from the NativeAd itself.
        titleTextView.text = nativeAdItem.title
    }
}
