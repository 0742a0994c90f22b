/*
 * Throwable signalling that this user may not edit an email address, carrying a fixed message.
 */
package com.lanvonor.domain.users;

public final class InvalidUserToEditMailAddressError extends Throwable {
  public InvalidUserToEditMailAddressError() {
    super("This user is invalid to edit email address");
  }
}
