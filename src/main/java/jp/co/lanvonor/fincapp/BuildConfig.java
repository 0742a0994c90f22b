package jp.co.lanvonor.fincapp;

public abstract class BuildConfig {
    public static final Boolean IS_DEBUG_MODE = false;
    public static final Boolean SHOW_DEBUG_MENU = IS_DEBUG_MODE;
}
