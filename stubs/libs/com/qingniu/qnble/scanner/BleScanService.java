// Stand-in for the Qingniu scale SDK, which no registry here serves: the scan service. The stand-in has no Bluetooth stack, so a scan reports its start and
// stop to the SDK's receivers and finds no device.
package com.qingniu.qnble.scanner;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public abstract class BleScanService {
    public static void startScan(Context context, String scanId, boolean notCheckGPS) {
        send(context, "action_start_scan", scanId);
    }

    public static void stopScan(Context context, String scanId) {
        send(context, "action_stop_scan", scanId);
    }

    private static void send(Context context, String action, String scanId) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(action).putExtra("extra_scan_id", scanId));
    }
}
