// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves: an Ad Manager request with its targeting.
package com.google.android.gms.ads.admanager;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class AdManagerAdRequest {
    private final Bundle customTargeting;
    private final String contentUrl;

    private AdManagerAdRequest(Builder builder) {
        customTargeting = new Bundle(builder.customTargeting);
        contentUrl = builder.contentUrl;
    }

    public Bundle getCustomTargeting() {
        return customTargeting;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public static class Builder {
        private final Bundle customTargeting = new Bundle();
        private String contentUrl;

        public Builder addCustomTargeting(String key, String value) {
            customTargeting.putString(key, value);
            return this;
        }

        public Builder addCustomTargeting(String key, List<String> values) {
            customTargeting.putStringArrayList(key, new ArrayList<>(values));
            return this;
        }

        /** Extras for a mediation adapter; no adapter runs here. */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            return this;
        }

        /** Extras for a custom event; no custom event runs here. */
        public Builder addCustomEventExtrasBundle(Class<?> customEventClass, Bundle extras) {
            return this;
        }

        public Builder setContentUrl(String contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(this);
        }
    }
}
