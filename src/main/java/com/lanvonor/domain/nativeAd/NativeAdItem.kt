/*
 * Wraps a possibly null native ad with its unit name and load status; hasVideo falls back to false
 * and title to an empty string.
 */
package com.lanvonor.domain.nativeAd

import com.google.android.gms.ads.nativead.NativeAd

data class NativeAdItem(
  val unitName: String,
  //実際の広告情報
  val nativeAd: NativeAd?,
  val processStatus: Status
) {
  enum class Status {
    SUCCESS,
    IN_PROGRESS,
    ERROR
  }

  val hasVideo: Boolean
    get() = nativeAd?.mediaContent?.hasVideoContent() ?: false

  val title: String
    get() = nativeAd?.headline ?: ""
}
