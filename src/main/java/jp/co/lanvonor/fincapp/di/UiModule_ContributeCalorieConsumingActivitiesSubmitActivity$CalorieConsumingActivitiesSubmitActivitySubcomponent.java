/*
 * Declares an AndroidInjector subcomponent, with injector creation delegated to its nested Factory
 * extending AndroidInjector.Factory.
 */
package jp.co.lanvonor.fincapp.di;

import dagger.android.AndroidInjector;

public interface UiModule_ContributeCalorieConsumingActivitiesSubmitActivity$CalorieConsumingActivitiesSubmitActivitySubcomponent extends AndroidInjector {
    interface Factory extends AndroidInjector.Factory {}
}
