/*
 * One shared Throwable instance, so its stack trace comes from its first creation.
 */
package com.lanvonor.domain.nativeAd

object NativeAdItemsNativeAdError : Throwable()
