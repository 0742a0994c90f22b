/*
 * Holds a success flag and, under user_using_device, a nested object of this same class built by
 * Gson.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

public class FincUserDevice {
    @SerializedName("user_using_device")
    public final FincUserDevice usingDevice;

    @SerializedName("success")
    public final boolean success;

    public FincUserDevice(FincUserDevice usingDevice, boolean success) {
        this.usingDevice = usingDevice;
        this.success = success;
    }
}
