/*
 * Builds MainViewModel objects for Dagger from ten dependency providers. The constructor, or the
 * static create, only stores the providers and resolves none of them. Each get call then asks
 * every provider for a value, in constructor-argument order, and passes the results to
 * newInstance, which calls the MainViewModel constructor. Because providers are consulted on each
 * call, whether two view models share a dependency depends on how each provider is scoped, not on
 * this class. newInstance can also be called directly with ready objects, which skips the
 * providers.
 */
package jp.co.lanvonor.fincapp.ui;

import android.content.Context;

import co.jp.lanvonor.domain.coupon.CouponCountUseCase;
import co.jp.lanvonor.domain.popupnotification.PopupNotificationRepository;

import com.lanvonor.domain.fichat.ChatCountUseCase;
import com.lanvonor.domain.meal.UserMealUseCase;
import com.lanvonor.domain.oauth.OAuthAuthenticationFlowHandler;
import com.lanvonor.domain.popup.InformationViewUseCase;
import com.lanvonor.domain.promotion.banner.PromotionBannerUseCase;
import com.lanvonor.domain.step.FitnessApiHelper;
import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * Every field holds a Provider rather than the dependency itself, so nothing is resolved until
   * get runs; the fields never change after construction.
   */
  private final Provider<UserMealUseCase> userMealUseCaseProvider;

  private final Provider<PromotionBannerUseCase> promotionBannerUseCaseProvider;

  private final Provider<CouponCountUseCase> couponCountUseCaseProvider;

  private final Provider<ChatCountUseCase> chatCountUseCaseProvider;

  /**
   * This is a Provider of SchedulerProvider; get calls it once per view model to obtain the
   * SchedulerProvider object passed on.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<OAuthAuthenticationFlowHandler> oAuthAuthenticationFlowHandlerProvider;

  private final Provider<FitnessApiHelper> fitnessApiHelperProvider;

  private final Provider<InformationViewUseCase> informationViewUseCaseProvider;

  private final Provider<PopupNotificationRepository> popupNotificationRepositoryProvider;

  /**
   * Stores the providers as given without null checks, so a missing provider only fails when get
   * dereferences it.
   */
  public MainViewModel_Factory(Provider<UserMealUseCase> userMealUseCaseProvider,
      Provider<PromotionBannerUseCase> promotionBannerUseCaseProvider,
      Provider<CouponCountUseCase> couponCountUseCaseProvider,
      Provider<ChatCountUseCase> chatCountUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<Context> contextProvider,
      Provider<OAuthAuthenticationFlowHandler> oAuthAuthenticationFlowHandlerProvider,
      Provider<FitnessApiHelper> fitnessApiHelperProvider,
      Provider<InformationViewUseCase> informationViewUseCaseProvider,
      Provider<PopupNotificationRepository> popupNotificationRepositoryProvider) {
    this.userMealUseCaseProvider = userMealUseCaseProvider;
    this.promotionBannerUseCaseProvider = promotionBannerUseCaseProvider;
    this.couponCountUseCaseProvider = couponCountUseCaseProvider;
    this.chatCountUseCaseProvider = chatCountUseCaseProvider;
    this.schedulerProvider = schedulerProvider;
    this.contextProvider = contextProvider;
    this.oAuthAuthenticationFlowHandlerProvider = oAuthAuthenticationFlowHandlerProvider;
    this.fitnessApiHelperProvider = fitnessApiHelperProvider;
    this.informationViewUseCaseProvider = informationViewUseCaseProvider;
    this.popupNotificationRepositoryProvider = popupNotificationRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    // Providers are resolved left to right before the constructor runs, so a provider that throws
    // aborts creation and no MainViewModel is built.
    return newInstance(userMealUseCaseProvider.get(), promotionBannerUseCaseProvider.get(), couponCountUseCaseProvider.get(), chatCountUseCaseProvider.get(), schedulerProvider.get(), contextProvider.get(), oAuthAuthenticationFlowHandlerProvider.get(), fitnessApiHelperProvider.get(), informationViewUseCaseProvider.get(), popupNotificationRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor; it builds a new factory on every call instead of caching
   * one.
   */
  public static MainViewModel_Factory create(Provider<UserMealUseCase> userMealUseCaseProvider,
      Provider<PromotionBannerUseCase> promotionBannerUseCaseProvider,
      Provider<CouponCountUseCase> couponCountUseCaseProvider,
      Provider<ChatCountUseCase> chatCountUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<Context> contextProvider,
      Provider<OAuthAuthenticationFlowHandler> oAuthAuthenticationFlowHandlerProvider,
      Provider<FitnessApiHelper> fitnessApiHelperProvider,
      Provider<InformationViewUseCase> informationViewUseCaseProvider,
      Provider<PopupNotificationRepository> popupNotificationRepositoryProvider) {
    return new MainViewModel_Factory(userMealUseCaseProvider, promotionBannerUseCaseProvider, couponCountUseCaseProvider, chatCountUseCaseProvider, schedulerProvider, contextProvider, oAuthAuthenticationFlowHandlerProvider, fitnessApiHelperProvider, informationViewUseCaseProvider, popupNotificationRepositoryProvider);
  }

  /**
   * Builds the view model directly from already-resolved objects, passing them on in the exact
   * order of the MainViewModel constructor.
   */
  public static MainViewModel newInstance(UserMealUseCase userMealUseCase,
      PromotionBannerUseCase promotionBannerUseCase, CouponCountUseCase couponCountUseCase,
      ChatCountUseCase chatCountUseCase, SchedulerProvider schedulerProvider, Context context,
      OAuthAuthenticationFlowHandler oAuthAuthenticationFlowHandler,
      FitnessApiHelper fitnessApiHelper, InformationViewUseCase informationViewUseCase,
      PopupNotificationRepository popupNotificationRepository) {
    return new MainViewModel(userMealUseCase, promotionBannerUseCase, couponCountUseCase, chatCountUseCase, schedulerProvider, context, oAuthAuthenticationFlowHandler, fitnessApiHelper, informationViewUseCase, popupNotificationRepository);
  }
}
