/*
 * Throwable signaling that no yolanda device id was found, with a fixed message.
 */
package com.lanvonor.domain.common.error;

public final class YolandaNotFoundDeviceIdException extends Throwable {
  public YolandaNotFoundDeviceIdException() {
    super("yolanda's device id not found");
  }
}
