/*
 * Declares an AndroidInjector subcomponent; the nested Factory extending AndroidInjector.Factory
 * is its only way in.
 */
package jp.co.lanvonor.fincapp.di;

import dagger.android.AndroidInjector;

public interface UiModule_ContributeCalorieConsumingActivitiesFragment$CalorieConsumingActivitiesFragmentSubcomponent extends AndroidInjector {
    interface Factory extends AndroidInjector.Factory {}
}
