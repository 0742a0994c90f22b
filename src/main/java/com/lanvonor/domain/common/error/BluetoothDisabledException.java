/*
 * Throwable, not Exception, signaling that Bluetooth is off, with a fixed message.
 */
package com.lanvonor.domain.common.error;

public final class BluetoothDisabledException extends Throwable {
  public BluetoothDisabledException() {
    super("Bluetooth is not enable.");
  }
}
