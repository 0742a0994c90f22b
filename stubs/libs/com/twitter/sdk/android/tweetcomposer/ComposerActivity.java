// Stand-in for Twitter Kit, which no registry here serves: the tweet composer screen. It needs an active session, which never exists here.
package com.twitter.sdk.android.tweetcomposer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.twitter.sdk.android.core.TwitterSession;

/**
 * No onCreate, so a blank screen opens, unlike Twitter Kit's tweet editor.
 */
public class ComposerActivity extends Activity {
    public static class Builder {
        private final Context context;
        private TwitterSession session;
        private String text = "";
        private String hashtags = "";

        public Builder(Context context) {
            this.context = context;
        }

        public Builder session(TwitterSession session) {
            this.session = session;
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder hashtags(String... hashtags) {
            this.hashtags = String.join(" ", hashtags);
            return this;
        }

        public Intent createIntent() {
            if (session == null) {
                throw new IllegalStateException("TwitterSession must not be null.");
            }
            // Holds the user name, where Twitter Kit passes the auth token.
            return new Intent(context, ComposerActivity.class)
                    .putExtra("EXTRA_USER_TOKEN", session.getUserName())
                    .putExtra("EXTRA_TEXT", text)
                    .putExtra("EXTRA_HASHTAGS", hashtags);
        }
    }
}
