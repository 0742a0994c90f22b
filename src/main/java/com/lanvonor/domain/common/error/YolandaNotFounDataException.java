/*
 * Throwable signaling that no yolanda data was found, with a fixed message.
 */
package com.lanvonor.domain.common.error;

public final class YolandaNotFounDataException extends Throwable {
  public YolandaNotFounDataException() {
    super("yolanda's data not found");
  }
}
