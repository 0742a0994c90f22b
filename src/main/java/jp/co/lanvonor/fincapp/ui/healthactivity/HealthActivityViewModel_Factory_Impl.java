/*
 * Adapts HealthActivityViewModel_Factory to the ComposeViewModelAssistedFactory interface, where
 * create(SavedStateHandle) forwards the handle to the delegate's get. The static create wraps one
 * adapter in an InstanceFactory, so its provider returns that same adapter on every get.
 */
package jp.co.lanvonor.fincapp.ui.healthactivity;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import jp.co.lanvonor.fincapp.ui.common.compose.ComposeViewModelAssistedFactory;

public final class HealthActivityViewModel_Factory_Impl implements ComposeViewModelAssistedFactory {
  private final HealthActivityViewModel_Factory delegateFactory;

  HealthActivityViewModel_Factory_Impl(HealthActivityViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public HealthActivityViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  public static Provider<ComposeViewModelAssistedFactory> create(
      HealthActivityViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new HealthActivityViewModel_Factory_Impl(delegateFactory));
  }
}
