// Stand-in for the Qingniu scale SDK, which no registry here serves: reads scale facts out of a scan result.
package com.qingniu.scale.utils;

import com.qingniu.qnble.scanner.ScanResult;

public abstract class ScaleBleUtils {
    public static boolean isQNScale(ScanResult result) {
        return "QN-Scale".equals(result.getLocalName()) || "QN-Scale1".equals(result.getLocalName());
    }

    /** The internal model as hex of the two bytes after the manufacturer header, or "" without a record. */
    public static String decodeInternalModel(ScanResult result) {
        byte[] record = result.getScanRecord();
        if (record == null || record.length < 4) {
            return "";
        }
        return String.format("%02X%02X", record[2], record[3]);
    }

    /** Whether this broadcast scale is already in use by a connection; none is, here. */
    public static boolean checkoutBroadCastConnected(ScanResult result) {
        return false;
    }
}
