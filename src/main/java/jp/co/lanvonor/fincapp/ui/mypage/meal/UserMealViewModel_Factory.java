/*
 * Supplies UserMealViewModel instances to Dagger from nine providers. They cover meal top and
 * advice data, the user's meal, banner and native ads, information views, popup notifications, a
 * scheduler provider and the review type. The constructor and create only hold these providers.
 * get resolves all nine and passes them to newInstance, which invokes the view model constructor.
 * Each get therefore returns a fresh view model, while sharing of its dependencies is decided by
 * the providers' own bindings.
 */
package jp.co.lanvonor.fincapp.ui.mypage.meal;

import co.jp.lanvonor.domain.popupnotification.PopupNotificationRepository;

import com.lanvonor.domain.ads.BannerAdRequestUseCase;
import com.lanvonor.domain.meal.UserMealUseCase;
import com.lanvonor.domain.meal.advice.MealAdvicesUseCase;
import com.lanvonor.domain.meal.top.MealTopUseCase;
import com.lanvonor.domain.nativeAd.NativeAdListUseCase;
import com.lanvonor.domain.popup.InformationViewUseCase;
import com.lanvonor.domain.review.ReviewTypeUseCase;
import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserMealViewModel_Factory implements Factory<UserMealViewModel> {
  /**
   * Nine final provider fields, assigned once and read only by get. Their declaration order
   * matches the view model constructor's parameter order.
   */
  private final Provider<MealTopUseCase> mealTopUseCaseProvider;

  private final Provider<MealAdvicesUseCase> mealAdvicesUseCaseProvider;

  private final Provider<UserMealUseCase> userMealUseCaseProvider;

  private final Provider<BannerAdRequestUseCase> bannerAdRequestUseCaseProvider;

  private final Provider<NativeAdListUseCase> nativeAdListUseCaseProvider;

  private final Provider<InformationViewUseCase> informationViewUseCaseProvider;

  private final Provider<PopupNotificationRepository> popupNotificationRepositoryProvider;

  /**
   * Holds a Provider of SchedulerProvider. get calls it once per view model to obtain the
   * SchedulerProvider passed as the eighth argument.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ReviewTypeUseCase> reviewTypeUseCaseProvider;

  /**
   * The popup notification dependency is a repository from another package rather than a use case,
   * but it is stored and passed exactly like the others.
   */
  public UserMealViewModel_Factory(Provider<MealTopUseCase> mealTopUseCaseProvider,
      Provider<MealAdvicesUseCase> mealAdvicesUseCaseProvider,
      Provider<UserMealUseCase> userMealUseCaseProvider,
      Provider<BannerAdRequestUseCase> bannerAdRequestUseCaseProvider,
      Provider<NativeAdListUseCase> nativeAdListUseCaseProvider,
      Provider<InformationViewUseCase> informationViewUseCaseProvider,
      Provider<PopupNotificationRepository> popupNotificationRepositoryProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<ReviewTypeUseCase> reviewTypeUseCaseProvider) {
    this.mealTopUseCaseProvider = mealTopUseCaseProvider;
    this.mealAdvicesUseCaseProvider = mealAdvicesUseCaseProvider;
    this.userMealUseCaseProvider = userMealUseCaseProvider;
    this.bannerAdRequestUseCaseProvider = bannerAdRequestUseCaseProvider;
    this.nativeAdListUseCaseProvider = nativeAdListUseCaseProvider;
    this.informationViewUseCaseProvider = informationViewUseCaseProvider;
    this.popupNotificationRepositoryProvider = popupNotificationRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.reviewTypeUseCaseProvider = reviewTypeUseCaseProvider;
  }

  @Override
  public UserMealViewModel get() {
    // Providers are resolved left to right in constructor order. If any get throws, the later
    // providers are not called and no view model is produced.
    return newInstance(mealTopUseCaseProvider.get(), mealAdvicesUseCaseProvider.get(), userMealUseCaseProvider.get(), bannerAdRequestUseCaseProvider.get(), nativeAdListUseCaseProvider.get(), informationViewUseCaseProvider.get(), popupNotificationRepositoryProvider.get(), schedulerProvider.get(), reviewTypeUseCaseProvider.get());
  }

  /**
   * Same effect as the constructor; no provider is resolved here.
   */
  public static UserMealViewModel_Factory create(
      Provider<MealTopUseCase> mealTopUseCaseProvider,
      Provider<MealAdvicesUseCase> mealAdvicesUseCaseProvider,
      Provider<UserMealUseCase> userMealUseCaseProvider,
      Provider<BannerAdRequestUseCase> bannerAdRequestUseCaseProvider,
      Provider<NativeAdListUseCase> nativeAdListUseCaseProvider,
      Provider<InformationViewUseCase> informationViewUseCaseProvider,
      Provider<PopupNotificationRepository> popupNotificationRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ReviewTypeUseCase> reviewTypeUseCaseProvider) {
    return new UserMealViewModel_Factory(mealTopUseCaseProvider, mealAdvicesUseCaseProvider, userMealUseCaseProvider, bannerAdRequestUseCaseProvider, nativeAdListUseCaseProvider, informationViewUseCaseProvider, popupNotificationRepositoryProvider, schedulerProvider, reviewTypeUseCaseProvider);
  }

  /**
   * Builds the view model from already resolved dependencies without using any provider. All nine
   * parameter types differ, so a reordering mistake fails to compile rather than routing a
   * dependency into the wrong slot.
   */
  public static UserMealViewModel newInstance(MealTopUseCase mealTopUseCase,
      MealAdvicesUseCase mealAdvicesUseCase, UserMealUseCase userMealUseCase,
      BannerAdRequestUseCase bannerAdRequestUseCase, NativeAdListUseCase nativeAdListUseCase,
      InformationViewUseCase informationViewUseCase,
      PopupNotificationRepository popupNotificationRepository, SchedulerProvider schedulerProvider,
      ReviewTypeUseCase reviewTypeUseCase) {
    return new UserMealViewModel(mealTopUseCase, mealAdvicesUseCase, userMealUseCase, bannerAdRequestUseCase, nativeAdListUseCase, informationViewUseCase, popupNotificationRepository, schedulerProvider, reviewTypeUseCase);
  }
}
