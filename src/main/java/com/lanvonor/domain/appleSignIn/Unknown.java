package com.lanvonor.domain.appleSignIn;

/**
 * Single shared instance. The private constructor keeps it the only one, so a check by identity is
 * enough.
 */
public final class Unknown extends OverrideUrlAction {

  public static final Unknown INSTANCE = new Unknown();

  private Unknown() {
    // Passes no value to the superclass.
    super(null);
  }
}
