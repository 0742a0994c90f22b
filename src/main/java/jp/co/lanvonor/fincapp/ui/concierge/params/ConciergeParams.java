/*
 * Parcelable description of how a concierge chat session starts: which scene, version, story and
 * block to open, the launch mode, and the first request to issue for a given context.
 */
package jp.co.lanvonor.fincapp.ui.concierge.params;

import android.content.Context;
import android.os.Parcelable;

import io.reactivex.Maybe;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public interface ConciergeParams extends Parcelable {
    enum Mode {
        ONBORDING,
        PUSH_NOTIFICATION,
        USER_NOTIFICATION,
        APP_ACTIVATED,
        STAND_BY_ICON,
        SCENARIO;

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    }

    String scene();

    String version();

    int storyId();

    int blockId();

    Mode mode();

    Maybe firstRequest(Context context);
}
