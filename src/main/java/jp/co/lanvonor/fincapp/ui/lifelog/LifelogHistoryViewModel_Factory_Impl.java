/*
 * Adapts LifelogHistoryViewModel_Factory to the ComposeViewModelAssistedFactory interface by
 * passing each SavedStateHandle on to the delegate's get.
 */
package jp.co.lanvonor.fincapp.ui.lifelog;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import jp.co.lanvonor.fincapp.ui.common.compose.ComposeViewModelAssistedFactory;

public final class LifelogHistoryViewModel_Factory_Impl implements ComposeViewModelAssistedFactory {
  private final LifelogHistoryViewModel_Factory delegateFactory;

  LifelogHistoryViewModel_Factory_Impl(LifelogHistoryViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LifelogHistoryViewModel create(SavedStateHandle handle) {
    return delegateFactory.get(handle);
  }

  public static Provider<ComposeViewModelAssistedFactory> create(
      LifelogHistoryViewModel_Factory delegateFactory) {
    // InstanceFactory returns a Provider that always yields this one wrapper instance, so all
    // callers share the same delegate.
    return InstanceFactory.create(new LifelogHistoryViewModel_Factory_Impl(delegateFactory));
  }
}
