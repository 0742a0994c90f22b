/*
 * Maps server state strings to three kinds.
 */
package co.jp.lanvonor.domain.trial;

import android.text.TextUtils;

import androidx.annotation.NonNull;

public enum StateKind {
    FEATURED("featured"),
    CAMPAIGN("campaign"),
    PUBLISHED("published");

    private final String state;

    StateKind(String state) {
        this.state = state;
    }

    /**
     * Scans values in declaration order, comparing with TextUtils.equals. Anything unmatched, such
     * as "draft", falls back to PUBLISHED.
     */
    public static StateKind convertToState(@NonNull String serverString) {
        for (StateKind type : values()) {
            if (TextUtils.equals(serverString, type.getState())) {
                return type;
            }
        }
        return PUBLISHED;
    }

    public String getState() {
        return state;
    }
}
