/*
 * Builds ProductDetailViewModel instances from a SavedStateHandle; get and the static newInstance
 * both end in the same constructor call, and the factory keeps no state.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.productdetail;

import androidx.lifecycle.SavedStateHandle;

public final class ProductDetailViewModel_Factory {
  public ProductDetailViewModel_Factory() {
  }

  public ProductDetailViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle
    );
  }

  public static ProductDetailViewModel_Factory create() {
    return new ProductDetailViewModel_Factory();
  }

  public static ProductDetailViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new ProductDetailViewModel(savedStateHandle
    );
  }
}
