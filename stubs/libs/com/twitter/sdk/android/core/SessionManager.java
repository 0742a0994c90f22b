// Stand-in for Twitter Kit, which no registry here serves: keeps the signed-in session.
package com.twitter.sdk.android.core;

public class SessionManager<T> {
    private T activeSession;

    public T getActiveSession() {
        return activeSession;
    }
}
