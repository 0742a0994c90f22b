package jp.co.lanvonor.sensors;

public abstract class BuildConfig {
  public static final Boolean IS_DEBUG_MODE = false;
}
