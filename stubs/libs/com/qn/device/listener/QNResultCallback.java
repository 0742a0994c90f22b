// Stand-in for the Qingniu scale SDK, which no registry here serves: result of an SDK call.
package com.qn.device.listener;

public interface QNResultCallback {
    void onResult(int code, String msg);
}
