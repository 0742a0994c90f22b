/*
 * Declares the Dagger Android injector for SnsSettingFragment, plus a nested factory type that
 * creates that injector.
 */
package jp.co.lanvonor.fincapp.ui.settings.sns;

import dagger.android.AndroidInjector;

public interface SnsSettingActivityModule_ContributeSnsSettingFragment$SnsSettingFragmentSubcomponent extends AndroidInjector<SnsSettingFragment> {

    interface Factory extends AndroidInjector.Factory<SnsSettingFragment> {}
}
