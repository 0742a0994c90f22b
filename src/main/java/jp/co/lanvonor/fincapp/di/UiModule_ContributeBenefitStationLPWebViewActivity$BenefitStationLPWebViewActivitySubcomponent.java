/*
 * Declares an AndroidInjector subcomponent whose nested Factory extends AndroidInjector.Factory to
 * produce injectors.
 */
package jp.co.lanvonor.fincapp.di;

import dagger.android.AndroidInjector;

public interface UiModule_ContributeBenefitStationLPWebViewActivity$BenefitStationLPWebViewActivitySubcomponent extends AndroidInjector {
    interface Factory extends AndroidInjector.Factory {}
}
