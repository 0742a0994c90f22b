package com.lanvonor.domain;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String FIVE_APP_KEY = "YOUR_FIVE_APP_KEY";
  public static final String LIBRARY_PACKAGE_NAME = "com.lanvonor.domain";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prodApi";
  public static final Boolean IS_DEBUG_MODE = Boolean.FALSE;
}
