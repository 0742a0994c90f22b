/*
 * Declares an AndroidInjector subcomponent whose nested Factory creates injector instances on
 * demand.
 */
package jp.co.lanvonor.fincapp.di;

import dagger.android.AndroidInjector;

public interface UiModule_ContributeBundleCampaignWebViewActivity$BundleCampaignWebViewActivitySubcomponent extends AndroidInjector {
    interface Factory extends AndroidInjector.Factory {}
}
