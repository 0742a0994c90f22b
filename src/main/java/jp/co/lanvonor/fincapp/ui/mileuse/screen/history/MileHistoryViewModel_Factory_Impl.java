/*
 * Adapts MileHistoryViewModel_Factory to ComposeViewModelAssistedFactory, letting interface-only
 * callers build the history view model from a SavedStateHandle. The static create wraps a single
 * adapter in a Provider via InstanceFactory.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.history;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import jp.co.lanvonor.fincapp.ui.common.compose.ComposeViewModelAssistedFactory;

public final class MileHistoryViewModel_Factory_Impl implements ComposeViewModelAssistedFactory<MileHistoryViewModel> {
  private final MileHistoryViewModel_Factory delegateFactory;

  MileHistoryViewModel_Factory_Impl(MileHistoryViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MileHistoryViewModel create(SavedStateHandle savedStateHandle) {
    // Delegates fully, so a new view model results from each call.
    return delegateFactory.get(savedStateHandle);
  }

  public static Provider<ComposeViewModelAssistedFactory<MileHistoryViewModel>> create(
      MileHistoryViewModel_Factory delegateFactory) {
    // The provider returns this same adapter on each get.
    return InstanceFactory.create(new MileHistoryViewModel_Factory_Impl(delegateFactory));
  }
}
