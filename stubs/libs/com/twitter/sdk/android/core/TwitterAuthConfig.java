// Stand-in for Twitter Kit, which no registry here serves: sign-in constants.
package com.twitter.sdk.android.core;

public class TwitterAuthConfig {
    public static final int DEFAULT_AUTH_REQUEST_CODE = 140;
}
