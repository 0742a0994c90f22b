/*
 * Builds MyPageViewModel objects for Dagger from three providers, for MeterUseCase,
 * ReviewTypeUseCase and MissionCompleteFlagUseCase. The constructor or create only stores the
 * providers. Each get call resolves all three and hands the values to newInstance, which calls the
 * MyPageViewModel constructor.
 */
package jp.co.lanvonor.fincapp.ui;

import com.lanvonor.domain.mission.MissionCompleteFlagUseCase;
import com.lanvonor.domain.review.ReviewTypeUseCase;
import com.lanvonor.domain.yolanda.MeterUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyPageViewModel_Factory implements Factory<MyPageViewModel> {
  private final Provider<MeterUseCase> meterUseCaseProvider;

  private final Provider<ReviewTypeUseCase> reviewTypeUseCaseProvider;

  private final Provider<MissionCompleteFlagUseCase> missionCompleteFlagUseCaseProvider;

  public MyPageViewModel_Factory(Provider<MeterUseCase> meterUseCaseProvider,
      Provider<ReviewTypeUseCase> reviewTypeUseCaseProvider,
      Provider<MissionCompleteFlagUseCase> missionCompleteFlagUseCaseProvider) {
    this.meterUseCaseProvider = meterUseCaseProvider;
    this.reviewTypeUseCaseProvider = reviewTypeUseCaseProvider;
    this.missionCompleteFlagUseCaseProvider = missionCompleteFlagUseCaseProvider;
  }

  @Override
  public MyPageViewModel get() {
    // Each call asks every provider anew, so whether view models share a use case depends on the
    // providers' scoping.
    return newInstance(meterUseCaseProvider.get(), reviewTypeUseCaseProvider.get(), missionCompleteFlagUseCaseProvider.get());
  }

  /**
   * Returns a new factory on each call; none of the providers is checked or resolved here.
   */
  public static MyPageViewModel_Factory create(Provider<MeterUseCase> meterUseCaseProvider,
      Provider<ReviewTypeUseCase> reviewTypeUseCaseProvider,
      Provider<MissionCompleteFlagUseCase> missionCompleteFlagUseCaseProvider) {
    return new MyPageViewModel_Factory(meterUseCaseProvider, reviewTypeUseCaseProvider, missionCompleteFlagUseCaseProvider);
  }

  public static MyPageViewModel newInstance(MeterUseCase meterUseCase,
      ReviewTypeUseCase reviewTypeUseCase,
      MissionCompleteFlagUseCase missionCompleteFlagUseCase) {
    return new MyPageViewModel(meterUseCase, reviewTypeUseCase, missionCompleteFlagUseCase);
  }
}
