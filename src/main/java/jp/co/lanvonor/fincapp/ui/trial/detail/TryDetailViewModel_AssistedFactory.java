/*
 * Builds a TryDetailViewModel from two kinds of input. The permalink hash and Application are
 * supplied by the caller at creation time, and the mission, banner ad and scheduler dependencies
 * come from the injected providers. Those providers are held unresolved and get() is called on
 * each one inside every create call, so each view model receives whatever the providers return at
 * that moment.
 */
package jp.co.lanvonor.fincapp.ui.trial.detail;

import android.app.Application;

import com.lanvonor.domain.ads.BannerAdRequestUseCase;
import com.lanvonor.domain.mission.MissionCompleteFlagUseCase;
import com.lanvonor.domain.util.SchedulerProvider;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TryDetailViewModel_AssistedFactory implements TryDetailViewModel.Factory {
  private final Provider<MissionCompleteFlagUseCase> missionCompleteUseCase;

  private final Provider<BannerAdRequestUseCase> bannerAdRequestUseCase;

  private final Provider<SchedulerProvider> schedulerProvider;

  public TryDetailViewModel_AssistedFactory(
      Provider<MissionCompleteFlagUseCase> missionCompleteUseCase,
      Provider<BannerAdRequestUseCase> bannerAdRequestUseCase,
      Provider<SchedulerProvider> schedulerProvider) {
    this.missionCompleteUseCase = missionCompleteUseCase;
    this.bannerAdRequestUseCase = bannerAdRequestUseCase;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public TryDetailViewModel create(String permalinkHash, Application application) {
    // Arguments go to the constructor in this order: permalinkHash, application, mission use case,
    // banner ad use case, scheduler provider.
    return new TryDetailViewModel(permalinkHash, application, missionCompleteUseCase.get(), bannerAdRequestUseCase.get(), schedulerProvider.get());
  }
}
