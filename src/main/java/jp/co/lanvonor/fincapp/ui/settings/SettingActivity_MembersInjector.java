/*
 * Static helpers that assign supplied dependencies straight into SettingActivity fields, one field
 * per method, with no validation.
 */
package jp.co.lanvonor.fincapp.ui.settings;

import co.jp.lanvonor.data.oauth.AuthDataStore;
import co.jp.lanvonor.data.oauth.AuthorizedEnvironment;

public abstract class SettingActivity_MembersInjector {
    /**
     * Plain field writes need package-visible, non-private fields on SettingActivity.
     */
    public static void injectAuthorizedEnvironment(
            SettingActivity instance, AuthorizedEnvironment authorizedEnvironment) {
        instance.authorizedEnvironment = authorizedEnvironment;
    }

    public static void injectStore(SettingActivity instance, AuthDataStore store) {
        instance.store = store;
    }
}
