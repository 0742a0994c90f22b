/*
 * Holds native ad items as one data class, compared by its list.
 */
package com.lanvonor.domain.nativeAd

data class NativeAdItems(val items: List<NativeAdItem>)
