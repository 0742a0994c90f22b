/*
 * Adapts HomeViewModel_Factory to the ComposeViewModelAssistedFactory interface by forwarding
 * create's SavedStateHandle to the delegate's get.
 */
package jp.co.lanvonor.fincapp.ui.homescreen;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import jp.co.lanvonor.fincapp.ui.common.compose.ComposeViewModelAssistedFactory;

public final class HomeViewModel_Factory_Impl implements ComposeViewModelAssistedFactory {
  private final HomeViewModel_Factory delegateFactory;

  HomeViewModel_Factory_Impl(HomeViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public HomeViewModel create(SavedStateHandle param0) {
    return delegateFactory.get(param0);
  }

  /**
   * Wraps one adapter instance in an InstanceFactory, so every get on the returned provider yields
   * that same adapter.
   */
  public static Provider<ComposeViewModelAssistedFactory> create(HomeViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new HomeViewModel_Factory_Impl(delegateFactory));
  }
}
