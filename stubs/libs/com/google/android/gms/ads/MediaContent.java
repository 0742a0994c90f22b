// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves: the media of a native ad.
package com.google.android.gms.ads;

public interface MediaContent {
    boolean hasVideoContent();
}
