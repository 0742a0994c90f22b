// Stand-in for the Qingniu scale SDK, which no registry here serves: a measurement the scale stored while offline.
package com.qn.device.out;

import com.qingniu.scale.model.BleScaleData;

public class QNScaleStoreData {
    private QNUser user;
    private boolean userMatched;
    private BleScaleData data;
    private QNBleDevice device;
    private int protocolType;

    public void setUser(QNUser user) {
        this.user = user;
    }

    public QNUser getUser() {
        return user;
    }

    /** Whether the record carries its own user. */
    public void a(boolean userMatched) {
        this.userMatched = userMatched;
    }

    /** Attaches the measurement and the device it came from. */
    public QNScaleStoreData a(BleScaleData data, QNBleDevice device) {
        this.data = data;
        this.device = device;
        return this;
    }

    /** Sets the scale protocol the record came with. */
    public void b(int protocolType) {
        this.protocolType = protocolType;
    }
}
