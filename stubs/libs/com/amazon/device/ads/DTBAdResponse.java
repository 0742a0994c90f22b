// Stand-in for Amazon Publisher Services (APS), which no registry here serves: a bid. This stand-in never makes one.
package com.amazon.device.ads;

import java.util.List;
import java.util.Map;

public abstract class DTBAdResponse {
    public abstract int getAdCount();

    public abstract Map<String, List<String>> getDefaultDisplayAdsRequestCustomParams();
}
