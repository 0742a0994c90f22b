/*
 * Declares an AndroidInjector subcomponent whose nested Factory, an AndroidInjector.Factory,
 * produces the injector for each request.
 */
package jp.co.lanvonor.fincapp.di;

import dagger.android.AndroidInjector;

public interface UiModule_ContributeCalorieConsumingActivitiesListFragment$CalorieConsumingActivitiesListFragmentSubcomponent extends AndroidInjector {
    interface Factory extends AndroidInjector.Factory {}
}
