// Stand-in for Twitter Kit, which no registry here serves: a failure.
package com.twitter.sdk.android.core;

public class TwitterException extends RuntimeException {
    public TwitterException(String message) {
        super(message);
    }
}
