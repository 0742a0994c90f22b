// Stand-in for Amazon Publisher Services (APS), which no registry here serves: the outcome of a bid request.
package com.amazon.device.ads;

public interface DTBAdCallback {
    void onSuccess(DTBAdResponse response);

    void onFailure(AdError error);
}
