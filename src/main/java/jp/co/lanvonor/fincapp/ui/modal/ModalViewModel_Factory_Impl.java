/*
 * Lets code that works with ComposeViewModelAssistedFactory build a ModalViewModel from a
 * SavedStateHandle by forwarding create to the wrapped ModalViewModel_Factory.
 */
package jp.co.lanvonor.fincapp.ui.modal;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import jp.co.lanvonor.fincapp.ui.common.compose.ComposeViewModelAssistedFactory;

public final class ModalViewModel_Factory_Impl implements ComposeViewModelAssistedFactory {
  private final ModalViewModel_Factory delegateFactory;

  ModalViewModel_Factory_Impl(ModalViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ModalViewModel create(SavedStateHandle handle) {
    return delegateFactory.get(handle);
  }

  public static Provider<ComposeViewModelAssistedFactory> create(
      ModalViewModel_Factory delegateFactory) {
    // The returned Provider hands out this one adapter instance.
    return InstanceFactory.create(new ModalViewModel_Factory_Impl(delegateFactory));
  }
}
