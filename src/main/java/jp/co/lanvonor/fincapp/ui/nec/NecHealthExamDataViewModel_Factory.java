/*
 * Builds NecHealthExamDataViewModel instances from a health exam ID given at call time, together
 * with a scheduler and a health exam data use case taken from providers. Because get needs that
 * ID, this class does not implement a no-argument factory interface.
 * NecHealthExamDataViewModel_Factory_Impl wraps it to fill that role.
 */
package jp.co.lanvonor.fincapp.ui.nec;

import com.lanvonor.domain.nec.HealthExamDataUseCase;
import com.lanvonor.domain.util.SchedulerProvider;

import javax.inject.Provider;

public final class NecHealthExamDataViewModel_Factory {
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<HealthExamDataUseCase> healthExamDataUseCaseProvider;

  public NecHealthExamDataViewModel_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<HealthExamDataUseCase> healthExamDataUseCaseProvider) {
    this.schedulerProvider = schedulerProvider;
    this.healthExamDataUseCaseProvider = healthExamDataUseCaseProvider;
  }

  public NecHealthExamDataViewModel get(String healthExamId) {
    // Both providers are asked on every call. The ID is passed through unchanged, so a null ID
    // reaches the ViewModel constructor as it is.
    return newInstance(healthExamId, schedulerProvider.get(), healthExamDataUseCaseProvider.get());
  }

  public static NecHealthExamDataViewModel_Factory create(
      Provider<SchedulerProvider> schedulerProvider,
      Provider<HealthExamDataUseCase> healthExamDataUseCaseProvider) {
    return new NecHealthExamDataViewModel_Factory(schedulerProvider, healthExamDataUseCaseProvider);
  }

  public static NecHealthExamDataViewModel newInstance(String healthExamId,
      SchedulerProvider schedulerProvider, HealthExamDataUseCase healthExamDataUseCase) {
    return new NecHealthExamDataViewModel(healthExamId, schedulerProvider, healthExamDataUseCase);
  }
}
