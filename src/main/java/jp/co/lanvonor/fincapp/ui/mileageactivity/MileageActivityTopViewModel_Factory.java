/*
 * Builds MileageActivityTopViewModel instances whose SavedStateHandle is supplied by the caller at
 * each call, while the MileageActivityUseCase comes from an injected provider.
 * MileageActivityTopViewModel_Factory_Impl calls get when its assisted create is used.
 */
package jp.co.lanvonor.fincapp.ui.mileageactivity;

import androidx.lifecycle.SavedStateHandle;

import com.lanvonor.domain.milageactivity.MileageActivityUseCase;

import javax.inject.Provider;

public final class MileageActivityTopViewModel_Factory {
  private final Provider<MileageActivityUseCase> useCaseProvider;

  public MileageActivityTopViewModel_Factory(Provider<MileageActivityUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  /**
   * Each call resolves the use case provider again and wraps the given handle in a new view model.
   */
  public MileageActivityTopViewModel get(SavedStateHandle handle) {
    return newInstance(handle, useCaseProvider.get());
  }

  public static MileageActivityTopViewModel_Factory create(
      Provider<MileageActivityUseCase> useCaseProvider) {
    return new MileageActivityTopViewModel_Factory(useCaseProvider);
  }

  public static MileageActivityTopViewModel newInstance(SavedStateHandle handle,
      MileageActivityUseCase useCase) {
    return new MileageActivityTopViewModel(handle, useCase);
  }
}
