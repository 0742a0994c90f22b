// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves: the outcome of initialisation.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
