/*
 * Throwable raised when a Twitter account is already linked to another user.
 */
package com.lanvonor.domain.common.error;

public final class TwitterF5034Exception extends Throwable {
  public TwitterF5034Exception() {
    super("This Twitter account is already connected to another user.");
  }
}
