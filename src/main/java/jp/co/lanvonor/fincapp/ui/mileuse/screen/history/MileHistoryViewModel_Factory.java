/*
 * Builds MileHistoryViewModel objects from a caller-supplied SavedStateHandle and a
 * MileHistoryUseCase taken from the held Provider. The static create wraps the provider, get
 * resolves the use case and hands both values to newInstance, which calls the constructor.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.history;

import androidx.lifecycle.SavedStateHandle;

import com.lanvonor.domain.mile.MileHistoryUseCase;

import javax.inject.Provider;

public final class MileHistoryViewModel_Factory {
  private final Provider<MileHistoryUseCase> useCaseProvider;

  public MileHistoryViewModel_Factory(Provider<MileHistoryUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  /**
   * The use case is fetched from the provider on each call, so each view model gets whatever the
   * provider yields at that moment.
   */
  public MileHistoryViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle, useCaseProvider.get());
  }

  public static MileHistoryViewModel_Factory create(
      Provider<MileHistoryUseCase> useCaseProvider) {
    return new MileHistoryViewModel_Factory(useCaseProvider);
  }

  public static MileHistoryViewModel newInstance(SavedStateHandle savedStateHandle,
      MileHistoryUseCase useCase) {
    return new MileHistoryViewModel(savedStateHandle, useCase);
  }
}
