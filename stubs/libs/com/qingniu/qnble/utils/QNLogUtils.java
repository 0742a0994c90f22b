// Stand-in for the Qingniu scale SDK, which no registry here serves: its log, written to logcat.
package com.qingniu.qnble.utils;

import android.util.Log;

public abstract class QNLogUtils {
    public static void log(String msg) {
        Log.d("QNSDK", msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logAndWrite(String tag, String... msgs) {
        Log.i(tag, String.join(" ", msgs));
    }

    public static void companyLog(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
