// Stand-in for the Qingniu scale SDK, which no registry here serves: result codes of the SDK calls.
package com.qn.device.constant;

public enum CheckStatus {
    OK(0, "success"),
    ERROR_NOT_INIT_SDK(1, "SDK not initialised or licence not verified"),
    ERROR_INVALIDATE_APP_ID(2, "invalid appId"),
    ERROR_PACKAGE_NAME(3, "package name not licensed"),
    ERROR_FIRST_DATA_FILE_URI(4, "config file missing"),
    ERROR_INIT_FILE(5, "config file unreadable"),
    ERROR_ILLEGAL_ARGUMENT(6, "illegal argument"),
    ERROR_BLUETOOTH_UNSUPPORTED(7, "BLE not supported"),
    ERROR_BLUETOOTH_CLOSED(8, "Bluetooth is off"),
    ERROR_LOCATION_PERMISSION(9, "no location permission"),
    ERROR_MISS_DISCOVERY_LISTENER(10, "no discovery listener"),
    ERROR_MISS_DATA_LISTENER(11, "no data listener"),
    ERROR_USER_ID_EMPTY(12, "empty user id"),
    ERROR_USER_GENDER(13, "bad gender"),
    ERROR_USER_BIRTHDAY(14, "bad birthday"),
    ERROR_USER_ATHLETE_TYPE(15, "bad athlete type"),
    ERROR_USER_SHAPE_GOAL_TYPE(16, "shape and goal do not match");

    private final int code;
    private final String msg;

    CheckStatus(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
