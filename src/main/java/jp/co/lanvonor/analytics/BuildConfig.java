package jp.co.lanvonor.analytics;

public abstract class BuildConfig {
    public static final Boolean IS_DEBUG_MODE = false;
}
