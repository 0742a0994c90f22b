/*
 * Throwable signaling that GPS is off, carrying a fixed message.
 */
package com.lanvonor.domain.common.error;

public final class GpsDisabledException extends Throwable {
  public GpsDisabledException() {
    super("GPS is not enable.");
  }
}
