// Stand-in for the Five ad SDK (com.elvovia), which no registry here serves: its Google Mobile Ads custom event, named in ad requests. It loads no ad.
package com.elvovia.googleads;

public class FiveGADCustomEventNativeAd {
}
