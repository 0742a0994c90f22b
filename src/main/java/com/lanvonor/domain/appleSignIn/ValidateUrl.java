package com.lanvonor.domain.appleSignIn;

/**
 * Single shared instance. The private constructor keeps it the only one, so a check by identity is
 * enough.
 */
public final class ValidateUrl extends OverrideUrlAction {

  public static final ValidateUrl INSTANCE = new ValidateUrl();

  private ValidateUrl() {
    // Passes no value to the superclass.
    super(null);
  }
}
