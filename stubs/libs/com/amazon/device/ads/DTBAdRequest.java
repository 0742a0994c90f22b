// Stand-in for Amazon Publisher Services (APS), which no registry here serves: a bid request. No bid comes: each load reports a failure.
package com.amazon.device.ads;

public class DTBAdRequest {
    private DTBAdSize[] sizes = new DTBAdSize[0];
    private int autoRefreshSeconds;

    public void setSizes(DTBAdSize... sizes) {
        this.sizes = sizes;
    }

    public void setAutoRefresh(int seconds) {
        this.autoRefreshSeconds = seconds;
    }

    public void loadAd(DTBAdCallback callback) {
        callback.onFailure(new AdError(AdError.ErrorCode.NO_FILL, "no bid"));
    }

    public void stop() {
        autoRefreshSeconds = 0;
    }
}
