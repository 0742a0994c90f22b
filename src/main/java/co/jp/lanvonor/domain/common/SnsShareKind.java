/*
 * Sharing targets, each pairing an Android package name and share activity class with a display
 * name and a platform code. The two static lookups scan the constants in declaration order and
 * fall back to UNKNOWN when nothing matches.
 */
package co.jp.lanvonor.domain.common;

import android.text.TextUtils;

import androidx.annotation.NonNull;

public enum SnsShareKind {
    LINE("jp.naver.line.android", "jp.naver.line.android.activity.selectchat.SelectChatActivityLaunchActivity", "LINE", "line"),
    FACEBOOK("com.facebook.katana", "com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAlias", "Facebook", "facebook"),
    TWITTER("com.twitter.android", "com.twitter.android.composer.ComposerActivity", "Twitter", "twitter"),
    /**
     * INSTAGRAM, SMS and UNKNOWN have an empty activity path, and SMS and UNKNOWN also have an
     * empty package name.
     */
    INSTAGRAM("com.instagram.android", "", "Instagram", "instagram"),
    SMS("", "", "SMS", "sms"),
    UNKNOWN("", "", "(Unknown)", "unknown");

    private final String packageName;
    private final String launchActivityPath;
    private final String appName;
    private final String platform;

    SnsShareKind(@NonNull String packageName,
                 @NonNull String launchActivityPath,
                 @NonNull String appName,
                 @NonNull String platform) {
        this.packageName = packageName;
        this.launchActivityPath = launchActivityPath;
        this.appName = appName;
        this.platform = platform;
    }

    /**
     * Display name, for example "(Unknown)" for UNKNOWN.
     */
    public String appName() {
        return appName;
    }

    public String getLaunchActivityPath() {
        return launchActivityPath;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPlatform() {
        return platform;
    }

    @NonNull
    public static SnsShareKind getSnsShareKind(@NonNull String packageName) {
        // The first match wins, so an empty package name returns SMS, the first constant with "",
        // rather than UNKNOWN; TextUtils.equals compares without failing on null.
        for (SnsShareKind kind : values()) {
            if (TextUtils.equals(kind.getPackageName(), packageName)) {
                return kind;
            }
        }
        return UNKNOWN;
    }

    @NonNull
    public static SnsShareKind getSnsShareKindByPlatform(@NonNull String platform) {
        // Platform codes are all distinct, so each code maps to exactly one constant; "unknown"
        // and any unlisted code both give UNKNOWN.
        for (SnsShareKind kind : values()) {
            if (TextUtils.equals(kind.getPlatform(), platform)) {
                return kind;
            }
        }
        return UNKNOWN;
    }
}
