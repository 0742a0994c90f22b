/*
 * Declares the Dagger Android injector for UsersAccountSettingFragment, plus a nested factory type
 * that creates that injector.
 */
package jp.co.lanvonor.fincapp.ui.settings.usersAccount;

import dagger.android.AndroidInjector;

public interface UsersAccountSettingActivityModule_ContributeUsersAccountSettingFragment$UsersAccountSettingFragmentSubcomponent extends AndroidInjector<UsersAccountSettingFragment> {

    interface Factory extends AndroidInjector.Factory<UsersAccountSettingFragment> {}
}
