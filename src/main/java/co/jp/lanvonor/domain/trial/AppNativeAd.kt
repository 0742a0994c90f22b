/*
 * Wraps a Google Mobile Ads NativeAd as a domain value.
 */
package co.jp.lanvonor.domain.trial

import com.google.android.gms.ads.nativead.NativeAd

data class AppNativeAd(val ad: NativeAd)
