/*
 * Declares an AndroidInjector subcomponent and the nested Factory that builds it.
 */
package jp.co.lanvonor.fincapp.di;

import dagger.android.AndroidInjector;

public interface UiModule_ContributeBillingActivity$BillingActivitySubcomponent extends AndroidInjector {
    interface Factory extends AndroidInjector.Factory {}
}
