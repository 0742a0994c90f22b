/*
 * Static setter that writes a NativeAdRepository into the fragment's package-visible field,
 * replacing any earlier value.
 */
package jp.co.lanvonor.fincapp.ui.trial;

import co.jp.lanvonor.domain.ads.NativeAdRepository;

public abstract class TryPartialContentListFragment_MembersInjector {
    public static void injectNativeAdRepository(TryPartialContentListFragment instance,
                                                NativeAdRepository nativeAdRepository) {
        instance.nativeAdRepository = nativeAdRepository;
    }
}
