/*
 * Throwable signaling that the Bluetooth scan permission is not granted, with a fixed message.
 */
package com.lanvonor.domain.common.error;

public final class BluetoothScanDisabledException extends Throwable {
  public BluetoothScanDisabledException() {
    super("Bluetooth Scan permission is not granted.");
  }
}
