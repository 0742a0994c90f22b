/*
 * Builds the preprocess view model from one injected dependency plus a mission program id known
 * only at call time. A Provider supplies the fetch use case, and the caller passes the id to get.
 * The static newInstance does the actual construction, so code that already holds a use case can
 * build the view model without this factory.
 */
package jp.co.lanvonor.fincapp.ui.program.preprocess;

import com.lanvonor.domain.program.FetchDeliveredProgramIdUseCase;

import javax.inject.Provider;

public final class MissionProgramDetailPreprocessViewModel_Factory {
  private final Provider<FetchDeliveredProgramIdUseCase> fetchDeliveredProgramIdUseCaseProvider;

  public MissionProgramDetailPreprocessViewModel_Factory(
      Provider<FetchDeliveredProgramIdUseCase> fetchDeliveredProgramIdUseCaseProvider) {
    this.fetchDeliveredProgramIdUseCaseProvider = fetchDeliveredProgramIdUseCaseProvider;
  }

  /**
   * Asks the provider on every call, so the provider's binding decides whether two view models
   * share one use case.
   */
  public MissionProgramDetailPreprocessViewModel get(String missionProgramId) {
    return newInstance(fetchDeliveredProgramIdUseCaseProvider.get(), missionProgramId);
  }

  public static MissionProgramDetailPreprocessViewModel_Factory create(
      Provider<FetchDeliveredProgramIdUseCase> fetchDeliveredProgramIdUseCaseProvider) {
    return new MissionProgramDetailPreprocessViewModel_Factory(fetchDeliveredProgramIdUseCaseProvider);
  }

  public static MissionProgramDetailPreprocessViewModel newInstance(
      FetchDeliveredProgramIdUseCase fetchDeliveredProgramIdUseCase, String missionProgramId) {
    return new MissionProgramDetailPreprocessViewModel(fetchDeliveredProgramIdUseCase, missionProgramId);
  }
}
