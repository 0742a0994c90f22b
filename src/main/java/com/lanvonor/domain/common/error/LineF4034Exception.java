/*
 * Throwable raised when a LINE account is already linked to another user.
 */
package com.lanvonor.domain.common.error;

public final class LineF4034Exception extends Throwable {
  public LineF4034Exception() {
    super("This LINE account is already connected to another user.");
  }
}
