/*
 * Builds CalorieConsumingActivitiesViewModel instances for Dagger from six providers: the user's
 * activities, the favorite activities, a native ad list, two banner ad request use cases and a
 * scheduler provider. The constructor only stores them. get() calls each provider once, left to
 * right, and passes the six values to newInstance, which forwards them to the view model
 * constructor in the same order. create() is the static way to obtain the factory.
 */
package jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities;

import com.lanvonor.domain.ads.BannerAdRequestUseCase;
import com.lanvonor.domain.lifelog.calorieconsumingactivity.FetchFavoriteCalorieConsumingActivitiesUseCase;
import com.lanvonor.domain.lifelog.calorieconsumingactivity.FetchUserCalorieConsumingActivitiesUseCase;
import com.lanvonor.domain.nativeAd.NativeAdListUseCase;
import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalorieConsumingActivitiesViewModel_Factory implements Factory<CalorieConsumingActivitiesViewModel> {

  private final Provider<FetchUserCalorieConsumingActivitiesUseCase> fetchUserCalorieConsumingActivitiesUseCaseProvider;

  private final Provider<FetchFavoriteCalorieConsumingActivitiesUseCase> fetchFavoriteCalorieConsumingActivitiesUseCaseProvider;

  private final Provider<NativeAdListUseCase> nativeAdListUseCaseProvider;

  /**
   * This provider and the next one have the same type, BannerAdRequestUseCase, so only their
   * position tells them apart.
   */
  private final Provider<BannerAdRequestUseCase> bannerAdRequestUseCaseProvider;

  /**
   * The rectangle banner provider must stay in the fifth position of the constructor, create() and
   * get(). Swapping it with the fourth one would still compile but would wire the two banner
   * requests the wrong way round.
   */
  private final Provider<BannerAdRequestUseCase> bannerAdRectangleRequestUseCaseProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public CalorieConsumingActivitiesViewModel_Factory(
      Provider<FetchUserCalorieConsumingActivitiesUseCase> fetchUserCalorieConsumingActivitiesUseCaseProvider,
      Provider<FetchFavoriteCalorieConsumingActivitiesUseCase> fetchFavoriteCalorieConsumingActivitiesUseCaseProvider,
      Provider<NativeAdListUseCase> nativeAdListUseCaseProvider,
      Provider<BannerAdRequestUseCase> bannerAdRequestUseCaseProvider,
      Provider<BannerAdRequestUseCase> bannerAdRectangleRequestUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.fetchUserCalorieConsumingActivitiesUseCaseProvider = fetchUserCalorieConsumingActivitiesUseCaseProvider;
    this.fetchFavoriteCalorieConsumingActivitiesUseCaseProvider = fetchFavoriteCalorieConsumingActivitiesUseCaseProvider;
    this.nativeAdListUseCaseProvider = nativeAdListUseCaseProvider;
    this.bannerAdRequestUseCaseProvider = bannerAdRequestUseCaseProvider;
    this.bannerAdRectangleRequestUseCaseProvider = bannerAdRectangleRequestUseCaseProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public CalorieConsumingActivitiesViewModel get() {
    // A new view model is built per call, with each dependency fetched from its provider at that
    // moment. Positions four and five carry the two banner use cases in matching order.
    return newInstance(fetchUserCalorieConsumingActivitiesUseCaseProvider.get(), fetchFavoriteCalorieConsumingActivitiesUseCaseProvider.get(), nativeAdListUseCaseProvider.get(), bannerAdRequestUseCaseProvider.get(), bannerAdRectangleRequestUseCaseProvider.get(), schedulerProvider.get());
  }

  public static CalorieConsumingActivitiesViewModel_Factory create(
      Provider<FetchUserCalorieConsumingActivitiesUseCase> fetchUserCalorieConsumingActivitiesUseCaseProvider,
      Provider<FetchFavoriteCalorieConsumingActivitiesUseCase> fetchFavoriteCalorieConsumingActivitiesUseCaseProvider,
      Provider<NativeAdListUseCase> nativeAdListUseCaseProvider,
      Provider<BannerAdRequestUseCase> bannerAdRequestUseCaseProvider,
      Provider<BannerAdRequestUseCase> bannerAdRectangleRequestUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new CalorieConsumingActivitiesViewModel_Factory(fetchUserCalorieConsumingActivitiesUseCaseProvider, fetchFavoriteCalorieConsumingActivitiesUseCaseProvider, nativeAdListUseCaseProvider, bannerAdRequestUseCaseProvider, bannerAdRectangleRequestUseCaseProvider, schedulerProvider);
  }

  public static CalorieConsumingActivitiesViewModel newInstance(
      FetchUserCalorieConsumingActivitiesUseCase fetchUserCalorieConsumingActivitiesUseCase,
      FetchFavoriteCalorieConsumingActivitiesUseCase fetchFavoriteCalorieConsumingActivitiesUseCase, NativeAdListUseCase nativeAdListUseCase,
      BannerAdRequestUseCase bannerAdRequestUseCase,
      BannerAdRequestUseCase bannerAdRectangleRequestUseCase, SchedulerProvider schedulerProvider) {
    // The argument order must follow the view model constructor exactly. The compiler checks every
    // pair except the two BannerAdRequestUseCase arguments, which share a type.
    return new CalorieConsumingActivitiesViewModel(fetchUserCalorieConsumingActivitiesUseCase, fetchFavoriteCalorieConsumingActivitiesUseCase, nativeAdListUseCase, bannerAdRequestUseCase, bannerAdRectangleRequestUseCase, schedulerProvider);
  }
}
