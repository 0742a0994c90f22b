/*
 * Declares an AndroidInjector subcomponent with a nested Factory extending AndroidInjector.Factory
 * for creating it.
 */
package jp.co.lanvonor.fincapp.di;

import dagger.android.AndroidInjector;

public interface UiModule_ContributeActivityTimePickerDialogFragment$ActivityTimePickerDialogFragmentSubcomponent extends AndroidInjector {
    interface Factory extends AndroidInjector.Factory {}
}
