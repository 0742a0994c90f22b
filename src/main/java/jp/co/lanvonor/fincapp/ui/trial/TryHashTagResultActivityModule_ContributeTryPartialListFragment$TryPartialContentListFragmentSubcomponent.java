/*
 * Dagger subcomponent whose Factory creates the injector that fills a
 * TryPartialContentListFragment's injected members.
 */
package jp.co.lanvonor.fincapp.ui.trial;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface TryHashTagResultActivityModule_ContributeTryPartialListFragment$TryPartialContentListFragmentSubcomponent extends AndroidInjector<TryPartialContentListFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<TryPartialContentListFragment> {}
}
