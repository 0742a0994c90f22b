/*
 * Builds HealthActivityViewModel instances that need a SavedStateHandle together with two injected
 * use cases. The caller passes the handle to get, while both use cases are pulled from their
 * providers on each call. HealthActivityViewModel_Factory_Impl calls get to serve Compose view
 * model requests.
 */
package jp.co.lanvonor.fincapp.ui.healthactivity;

import androidx.lifecycle.SavedStateHandle;

import com.lanvonor.domain.healthactivity.HealthActivityUseCase;
import com.lanvonor.domain.rank.RankStatusUseCase;

import javax.inject.Provider;

/**
 * Does not implement Dagger's Factory, because Provider.get takes no arguments and this get needs
 * the handle.
 */
public final class HealthActivityViewModel_Factory {
  private final Provider<HealthActivityUseCase> healthActivityUseCaseProvider;

  private final Provider<RankStatusUseCase> rankStatusUseCaseProvider;

  public HealthActivityViewModel_Factory(
      Provider<HealthActivityUseCase> healthActivityUseCaseProvider,
      Provider<RankStatusUseCase> rankStatusUseCaseProvider) {
    this.healthActivityUseCaseProvider = healthActivityUseCaseProvider;
    this.rankStatusUseCaseProvider = rankStatusUseCaseProvider;
  }

  public HealthActivityViewModel get(SavedStateHandle stateHandle) {
    // Each call fetches fresh values from both providers, so the view model gets whatever those
    // bindings yield at that moment.
    return newInstance(stateHandle, healthActivityUseCaseProvider.get(), rankStatusUseCaseProvider.get());
  }

  public static HealthActivityViewModel_Factory create(
      Provider<HealthActivityUseCase> healthActivityUseCaseProvider,
      Provider<RankStatusUseCase> rankStatusUseCaseProvider) {
    return new HealthActivityViewModel_Factory(healthActivityUseCaseProvider, rankStatusUseCaseProvider);
  }

  public static HealthActivityViewModel newInstance(SavedStateHandle stateHandle,
      HealthActivityUseCase healthActivityUseCase, RankStatusUseCase rankStatusUseCase) {
    return new HealthActivityViewModel(stateHandle, healthActivityUseCase, rankStatusUseCase);
  }
}
