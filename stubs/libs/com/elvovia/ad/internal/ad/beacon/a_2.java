// Stand-in for the Five ad SDK (com.elvovia), which no registry here serves: the kinds of beacon.
package com.elvovia.ad.internal.ad.beacon;

public enum a_2 {
    IMPRESSION, CLICK, VIEW_THROUGH
}
