/*
 * Dagger subcomponent that injects ConciergeChatFragment; dagger.android's injector builds it
 * through its nested factory.
 */
package jp.co.lanvonor.fincapp.ui.concierge;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ConciergeChatModule_ContributeMainFragment$ConciergeChatFragmentSubcomponent extends AndroidInjector<ConciergeChatFragment> {
	@Subcomponent.Factory
	interface Factory extends AndroidInjector.Factory<ConciergeChatFragment> {}
}
