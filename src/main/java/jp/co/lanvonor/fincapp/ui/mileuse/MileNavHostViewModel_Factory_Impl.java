/*
 * Adapts MileNavHostViewModel_Factory to the ComposeViewModelAssistedFactory interface, so code
 * that only knows that interface can build the view model from a SavedStateHandle. The static
 * create wraps one adapter in a Provider through InstanceFactory.
 */
package jp.co.lanvonor.fincapp.ui.mileuse;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import jp.co.lanvonor.fincapp.ui.common.compose.ComposeViewModelAssistedFactory;

public final class MileNavHostViewModel_Factory_Impl implements ComposeViewModelAssistedFactory<MileNavHostViewModel> {
  private final MileNavHostViewModel_Factory delegateFactory;

  MileNavHostViewModel_Factory_Impl(MileNavHostViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MileNavHostViewModel create(SavedStateHandle savedStateHandle) {
    // Each call yields a new view model because the delegate constructs one with new.
    return delegateFactory.get(savedStateHandle);
  }

  public static Provider<ComposeViewModelAssistedFactory<MileNavHostViewModel>> create(
      MileNavHostViewModel_Factory delegateFactory) {
    // The returned provider hands back this single adapter instance on every get.
    return InstanceFactory.create(new MileNavHostViewModel_Factory_Impl(delegateFactory));
  }
}
