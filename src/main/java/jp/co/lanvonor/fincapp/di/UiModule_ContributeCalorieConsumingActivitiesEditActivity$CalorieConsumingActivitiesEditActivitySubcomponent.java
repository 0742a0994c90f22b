/*
 * Declares an AndroidInjector subcomponent; its nested Factory, extending AndroidInjector.Factory,
 * is how instances get created.
 */
package jp.co.lanvonor.fincapp.di;

import dagger.android.AndroidInjector;

public interface UiModule_ContributeCalorieConsumingActivitiesEditActivity$CalorieConsumingActivitiesEditActivitySubcomponent extends AndroidInjector {
    interface Factory extends AndroidInjector.Factory {}
}
