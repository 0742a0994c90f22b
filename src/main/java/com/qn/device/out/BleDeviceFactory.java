/*
 * Provides one shared factory, built lazily through a nested holder class the first time
 * getInstance is called, whose createDevice returns a new QNBleDevice on every call.
 */
package com.qn.device.out;

public class BleDeviceFactory {


    private abstract static class InstanceHolder {
        private static BleDeviceFactory instance = new BleDeviceFactory();
    }

    private BleDeviceFactory() {
    }

    public static BleDeviceFactory getInstance() {
        return InstanceHolder.instance;
    }

    public QNBleDevice createDevice() {
        return new QNBleDevice();
    }
}
