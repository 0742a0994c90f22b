/*
 * Throwable signaling that the device does not support Bluetooth LE, with a fixed message.
 */
package com.lanvonor.domain.common.error;

public final class BluetoothLowEnergyNotSupportedException extends Throwable {
  public BluetoothLowEnergyNotSupportedException() {
    super("BluetoothLE is not supported.");
  }
}
