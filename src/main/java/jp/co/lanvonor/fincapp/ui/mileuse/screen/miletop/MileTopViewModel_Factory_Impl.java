/*
 * Adapts MileTopViewModel_Factory to ComposeViewModelAssistedFactory, so callers holding only the
 * interface can build the top view model from a SavedStateHandle. The static create wraps a single
 * adapter in a Provider.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import jp.co.lanvonor.fincapp.ui.common.compose.ComposeViewModelAssistedFactory;

public final class MileTopViewModel_Factory_Impl implements ComposeViewModelAssistedFactory<MileTopViewModel> {
  private final MileTopViewModel_Factory delegateFactory;

  MileTopViewModel_Factory_Impl(MileTopViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MileTopViewModel create(SavedStateHandle savedStateHandle) {
    // Each call resolves the delegate's five providers anew and returns a new view model.
    return delegateFactory.get(savedStateHandle);
  }

  public static Provider<ComposeViewModelAssistedFactory<MileTopViewModel>> create(
      MileTopViewModel_Factory delegateFactory) {
    // InstanceFactory gives back this same adapter on each get.
    return InstanceFactory.create(new MileTopViewModel_Factory_Impl(delegateFactory));
  }
}
