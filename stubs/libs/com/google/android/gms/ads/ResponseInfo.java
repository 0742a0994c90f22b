// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves: facts about the response that delivered an ad.
package com.google.android.gms.ads;

public final class ResponseInfo {
}
