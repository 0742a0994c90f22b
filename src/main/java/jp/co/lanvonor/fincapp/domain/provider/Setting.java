/*
 * Reads the device's ANDROID_ID value from the secure system settings through the context's
 * content resolver.
 */
package jp.co.lanvonor.fincapp.domain.provider;

import android.content.Context;
import android.provider.Settings;

public abstract class Setting {

    public static String getAndroidId(Context context){
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

}
