/*
 * Adapts MileProductListViewModel_Factory to ComposeViewModelAssistedFactory, so interface-only
 * callers can build the product list view model from a SavedStateHandle. The static create places
 * a single adapter inside a Provider.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.product;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import jp.co.lanvonor.fincapp.ui.common.compose.ComposeViewModelAssistedFactory;

public final class MileProductListViewModel_Factory_Impl implements ComposeViewModelAssistedFactory<MileProductListViewModel> {
  private final MileProductListViewModel_Factory delegateFactory;

  MileProductListViewModel_Factory_Impl(MileProductListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MileProductListViewModel create(SavedStateHandle savedStateHandle) {
    // Fully delegated: each call resolves both providers and returns a new view model.
    return delegateFactory.get(savedStateHandle);
  }

  public static Provider<ComposeViewModelAssistedFactory<MileProductListViewModel>> create(
      MileProductListViewModel_Factory delegateFactory) {
    // InstanceFactory makes the provider hand back this same adapter on each get.
    return InstanceFactory.create(new MileProductListViewModel_Factory_Impl(delegateFactory));
  }
}
