// Stand-in for the Qingniu scale SDK, which no registry here serves: outcome of an advertising request.
package com.qingniu.scale.decoder;

public interface AdvertiseStatusCallback {
    void onStartSuccess();

    void onStartFailure();
}
