/*
 * Declares an AndroidInjector subcomponent with a nested Factory interface that extends
 * AndroidInjector.Factory to build it.
 */
package jp.co.lanvonor.fincapp.di;

import dagger.android.AndroidInjector;

public interface UiModule_ContributeCalorieConsumingActivitiesEditFragment$CalorieConsumingActivitiesEditFragmentSubcomponent extends AndroidInjector {
    interface Factory extends AndroidInjector.Factory {}
}
