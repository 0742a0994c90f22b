/*
 * Stores and reads back one registration id in the app's default SharedPreferences, under a key
 * built from this class's simple name. Callers use the static methods directly because the class
 * is abstract.
 */
package jp.co.lanvonor.fincapp.domain.model.pushnofitication;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.PreferenceManager;

public abstract class PushNotificationLocalDataSource {
    private static final String PREF_PUSH_NOTIFICATION_REGISTRATION_ID = PushNotificationLocalDataSource.class.getSimpleName() + ".pref.registration_id";

    public static void savePushNotificationRegistrationId(Context context, @Nullable String registrationId) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        // commit writes synchronously before returning. Saving null removes the key, so a later
        // read returns null.
        pref.edit().putString(PREF_PUSH_NOTIFICATION_REGISTRATION_ID, registrationId).commit();
    }

    @Nullable
    public static String getPushNotificationRegistrationId(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns null when no id has been saved.
        return pref.getString(PREF_PUSH_NOTIFICATION_REGISTRATION_ID, null);
    }
}
