/*
 * Adapts MileageActivityTopViewModel_Factory to ComposeViewModelAssistedFactory by forwarding each
 * SavedStateHandle to the delegate's get.
 */
package jp.co.lanvonor.fincapp.ui.mileageactivity;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import jp.co.lanvonor.fincapp.ui.common.compose.ComposeViewModelAssistedFactory;

public final class MileageActivityTopViewModel_Factory_Impl implements ComposeViewModelAssistedFactory {
  private final MileageActivityTopViewModel_Factory delegateFactory;

  MileageActivityTopViewModel_Factory_Impl(MileageActivityTopViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MileageActivityTopViewModel create(SavedStateHandle handle) {
    return delegateFactory.get(handle);
  }

  public static Provider<ComposeViewModelAssistedFactory> create(
      MileageActivityTopViewModel_Factory delegateFactory) {
    // InstanceFactory yields a Provider that always returns this single wrapper, so all callers
    // share one delegate factory.
    return InstanceFactory.create(new MileageActivityTopViewModel_Factory_Impl(delegateFactory));
  }
}
