/*
 * Throwable raised when the account has no linked Twitter account.
 */
package com.lanvonor.domain.common.error;

public final class TwitterF5044Exception extends Throwable {
  public TwitterF5044Exception() {
    super("Your account is not connected to Twitter.");
  }
}
