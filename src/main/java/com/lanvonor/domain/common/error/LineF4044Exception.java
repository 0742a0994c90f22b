/*
 * Throwable raised when the account has no linked LINE account.
 */
package com.lanvonor.domain.common.error;

public final class LineF4044Exception extends Throwable {
  public LineF4044Exception() {
    super("Your account is not connected to LINE.");
  }
}
