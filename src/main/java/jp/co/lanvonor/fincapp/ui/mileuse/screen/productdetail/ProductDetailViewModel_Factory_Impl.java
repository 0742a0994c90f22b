/*
 * Adapts ProductDetailViewModel_Factory to the ComposeViewModelAssistedFactory interface, so code
 * holding that interface can pass a SavedStateHandle and get back a ProductDetailViewModel; each
 * create call forwards the handle to the wrapped factory's get.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.productdetail;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import jp.co.lanvonor.fincapp.ui.common.compose.ComposeViewModelAssistedFactory;

public final class ProductDetailViewModel_Factory_Impl implements ComposeViewModelAssistedFactory {
  private final ProductDetailViewModel_Factory delegateFactory;

  ProductDetailViewModel_Factory_Impl(ProductDetailViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ProductDetailViewModel create(SavedStateHandle handle) {
    return delegateFactory.get(handle);
  }

  public static Provider<ComposeViewModelAssistedFactory> create(
      ProductDetailViewModel_Factory delegateFactory) {
    // Wraps a single adapter in a Dagger InstanceFactory, so every get on the returned Provider
    // yields that same adapter.
    return InstanceFactory.create(new ProductDetailViewModel_Factory_Impl(delegateFactory));
  }
}
