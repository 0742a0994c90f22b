// Stand-in for the AdMob Facebook mediation adapter, which no registry here serves: named in ad
// requests; it mediates nothing.
package com.google.ads.mediation.facebook;

public class FacebookAdapter {
}
