// Stand-in for the AdMob MoPub mediation adapter, which no registry here serves: named in ad requests;
// it mediates nothing.
package com.mopub.mobileads.dfp.adapters;

import android.os.Bundle;

public class MoPubAdapter {
    public static final class BundleBuilder {
        public Bundle build() {
            return new Bundle();
        }
    }
}
