/*
 * Declares an AndroidInjector subcomponent; injectors come from its nested Factory, which extends
 * AndroidInjector.Factory without adding members.
 */
package jp.co.lanvonor.fincapp.di;

import dagger.android.AndroidInjector;

public interface UiModule_ContributeCalorieConsumingActivitiesSubmitFragment$CalorieConsumingActivitiesSubmitFragmentSubcomponent extends AndroidInjector {
    interface Factory extends AndroidInjector.Factory {}
}
