/*
 * Builds PointDetailAndroidViewModel instances for Dagger. The factory keeps one Provider for the
 * banner ad use case. Each get call asks that provider for a use case and passes it to
 * newInstance, which calls the view model constructor.
 */
package jp.co.lanvonor.fincapp.ui.point;

import com.lanvonor.domain.ads.BannerAdRequestUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PointDetailAndroidViewModel_Factory implements Factory<PointDetailAndroidViewModel> {
  private final Provider<BannerAdRequestUseCase> bannerAdRequestUseCaseProvider;

  public PointDetailAndroidViewModel_Factory(
      Provider<BannerAdRequestUseCase> bannerAdRequestUseCaseProvider) {
    this.bannerAdRequestUseCaseProvider = bannerAdRequestUseCaseProvider;
  }

  @Override
  public PointDetailAndroidViewModel get() {
    return newInstance(bannerAdRequestUseCaseProvider.get());
  }

  public static PointDetailAndroidViewModel_Factory create(
      Provider<BannerAdRequestUseCase> bannerAdRequestUseCaseProvider) {
    return new PointDetailAndroidViewModel_Factory(bannerAdRequestUseCaseProvider);
  }

  /**
   * Static path that skips providers, so a caller can pass a use case it already holds.
   */
  public static PointDetailAndroidViewModel newInstance(BannerAdRequestUseCase bannerAdRequestUseCase) {
    return new PointDetailAndroidViewModel(bannerAdRequestUseCase);
  }
}
