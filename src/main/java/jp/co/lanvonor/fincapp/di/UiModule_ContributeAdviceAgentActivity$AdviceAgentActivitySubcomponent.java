/*
 * Declares an AndroidInjector subcomponent and a nested Factory that builds it.
 */
package jp.co.lanvonor.fincapp.di;

import dagger.android.AndroidInjector;

public interface UiModule_ContributeAdviceAgentActivity$AdviceAgentActivitySubcomponent extends AndroidInjector {
    interface Factory extends AndroidInjector.Factory {}
}
