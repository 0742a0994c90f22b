/*
 * Builds LifelogHistoryViewModel instances whose SavedStateHandle is supplied by the caller at
 * each call, while the LifelogHistoryUseCase comes from an injected provider.
 * LifelogHistoryViewModel_Factory_Impl uses get to serve its
 * ComposeViewModelAssistedFactory.create calls.
 */
package jp.co.lanvonor.fincapp.ui.lifelog;

import androidx.lifecycle.SavedStateHandle;

import com.lanvonor.domain.lifelog.LifelogHistoryUseCase;

import javax.inject.Provider;

public final class LifelogHistoryViewModel_Factory {
  private final Provider<LifelogHistoryUseCase> useCaseProvider;

  public LifelogHistoryViewModel_Factory(Provider<LifelogHistoryUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  /**
   * Each call resolves the use case provider again and builds a new view model around the given
   * handle.
   */
  public LifelogHistoryViewModel get(SavedStateHandle handle) {
    return newInstance(handle, useCaseProvider.get());
  }

  public static LifelogHistoryViewModel_Factory create(
      Provider<LifelogHistoryUseCase> useCaseProvider) {
    return new LifelogHistoryViewModel_Factory(useCaseProvider);
  }

  public static LifelogHistoryViewModel newInstance(SavedStateHandle handle,
      LifelogHistoryUseCase useCase) {
    return new LifelogHistoryViewModel(handle, useCase);
  }
}
