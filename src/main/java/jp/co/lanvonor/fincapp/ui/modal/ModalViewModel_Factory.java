/*
 * Creates ModalViewModel instances from a SavedStateHandle; get defers to the static newInstance,
 * so both paths build the view model the same way and keep no state here.
 */
package jp.co.lanvonor.fincapp.ui.modal;

import androidx.lifecycle.SavedStateHandle;

public final class ModalViewModel_Factory {
  public ModalViewModel_Factory() {
  }

  public ModalViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle
    );
  }

  public static ModalViewModel_Factory create() {
    return new ModalViewModel_Factory();
  }

  public static ModalViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new ModalViewModel(savedStateHandle
    );
  }
}
