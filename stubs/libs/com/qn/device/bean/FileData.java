// Stand-in for the Qingniu scale SDK, which no registry here serves: the licence data of a config file.
package com.qn.device.bean;

public class FileData {
    private final String appId;
    private final String packageNameArray;
    private final long updateTimeStamp;
    private final int serverType;

    public FileData(String appId, String packageNameArray, long updateTimeStamp, int serverType) {
        this.appId = appId;
        this.packageNameArray = packageNameArray;
        this.updateTimeStamp = updateTimeStamp;
        this.serverType = serverType;
    }

    public String getAppId() {
        return appId;
    }

    public String getPackageNameArray() {
        return packageNameArray;
    }

    public long getUpdateTimeStamp() {
        return updateTimeStamp;
    }

    public int getServerType() {
        return serverType;
    }
}
