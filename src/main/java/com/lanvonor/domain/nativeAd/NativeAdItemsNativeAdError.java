package com.lanvonor.domain.nativeAd;

public final class NativeAdItemsNativeAdError extends Throwable {
    /**
     * This single shared instance records its stack trace once, when the class is initialized.
     */
    public static final NativeAdItemsNativeAdError INSTANCE = new NativeAdItemsNativeAdError();

    private NativeAdItemsNativeAdError() {
	super();
    }
}
