// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves: why no ad was loaded.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /** The error code for a request that got no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** What every request gets from this stand-in. */
    public static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.");
    }
}
