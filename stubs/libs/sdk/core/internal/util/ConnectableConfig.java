// Stand-in for the Qingniu scale SDK, which no registry here serves: the licence data currently accepted.
package sdk.core.internal.util;

import com.qn.device.bean.FileData;

public class ConnectableConfig {
    public static String appId = "";
    public static long updateTimeStamp;
    public static String fmf = "";

    public static void setFileData(FileData data) {
        appId = data.getAppId();
        updateTimeStamp = data.getUpdateTimeStamp();
    }
}
