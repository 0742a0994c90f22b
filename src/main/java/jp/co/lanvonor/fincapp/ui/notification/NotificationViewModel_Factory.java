/*
 * Builds NotificationViewModel instances for Dagger from five Providers held at construction.
 * get() takes a value from each Provider and passes them to newInstance, which calls the view
 * model constructor, and create is a static shorthand for the constructor.
 */
package jp.co.lanvonor.fincapp.ui.notification;

import android.app.Application;

import com.lanvonor.domain.ads.BannerAdRequestUseCase;
import com.lanvonor.domain.nativeAd.NativeAdUseCase;
import com.lanvonor.domain.navigator.NavigatorUseCase;
import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationViewModel_Factory implements Factory<NotificationViewModel> {
  /**
   * The Provider fields are read only inside get(), so every get() call asks every Provider again.
   */
  private final Provider<NavigatorUseCase> navigatorUseCaseProvider;

  private final Provider<BannerAdRequestUseCase> bannerAdRectangleUseCaseProvider;

  private final Provider<Application> contextProvider;

  private final Provider<NativeAdUseCase> nativeAdUseCaseProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public NotificationViewModel_Factory(Provider<NavigatorUseCase> navigatorUseCaseProvider,
      Provider<BannerAdRequestUseCase> bannerAdRectangleUseCaseProvider,
      Provider<Application> contextProvider, Provider<NativeAdUseCase> nativeAdUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.navigatorUseCaseProvider = navigatorUseCaseProvider;
    this.bannerAdRectangleUseCaseProvider = bannerAdRectangleUseCaseProvider;
    this.contextProvider = contextProvider;
    this.nativeAdUseCaseProvider = nativeAdUseCaseProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Returns a new view model on every call. Whether the dependencies passed in are shared or fresh
   * depends on each Provider.
   */
  @Override
  public NotificationViewModel get() {
    // Argument order must match newInstance: navigator, banner ad, application, native ad,
    // scheduler.
    return newInstance(navigatorUseCaseProvider.get(), bannerAdRectangleUseCaseProvider.get(), contextProvider.get(), nativeAdUseCaseProvider.get(), schedulerProvider.get());
  }

  public static NotificationViewModel_Factory create(
      Provider<NavigatorUseCase> navigatorUseCaseProvider,
      Provider<BannerAdRequestUseCase> bannerAdRectangleUseCaseProvider,
      Provider<Application> contextProvider, Provider<NativeAdUseCase> nativeAdUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new NotificationViewModel_Factory(navigatorUseCaseProvider, bannerAdRectangleUseCaseProvider, contextProvider, nativeAdUseCaseProvider, schedulerProvider);
  }

  /**
   * Needs no Providers, so it can build the view model directly from dependencies that are already
   * available.
   */
  public static NotificationViewModel newInstance(NavigatorUseCase navigatorUseCase,
      BannerAdRequestUseCase bannerAdRequestUseCase, Application context,
      NativeAdUseCase nativeAdUseCase, SchedulerProvider schedulerProvider) {
    return new NotificationViewModel(navigatorUseCase, bannerAdRequestUseCase, context, nativeAdUseCase, schedulerProvider);
  }
}
