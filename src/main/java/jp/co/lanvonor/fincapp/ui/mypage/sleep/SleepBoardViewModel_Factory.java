/*
 * Supplies SleepBoardViewModel instances through a Dagger factory holding eight providers, one per
 * constructor argument. The injection graph calls create with the providers; each get() then
 * resolves every provider in order and forwards the values to newInstance, which invokes the view
 * model constructor. Unlike the other factories here, the SchedulerProvider comes first in every
 * parameter list. Any reordering must therefore be kept consistent across the constructor, create,
 * get() and newInstance.
 */
package jp.co.lanvonor.fincapp.ui.mypage.sleep;

import co.jp.lanvonor.domain.popupnotification.PopupNotificationRepository;

import com.lanvonor.domain.ads.BannerAdRequestUseCase;
import com.lanvonor.domain.lifelog.sleep.SleepBoardUseCase;
import com.lanvonor.domain.lifelog.sleep.SleepGoalGetUpTimeUseCase;
import com.lanvonor.domain.lifelog.sleep.SleepVisibleDataSourcesUseCase;
import com.lanvonor.domain.nativeAd.NativeAdListUseCase;
import com.lanvonor.domain.popup.InformationViewUseCase;
import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SleepBoardViewModel_Factory implements Factory<SleepBoardViewModel> {
  /**
   * This is a provider of the SchedulerProvider, not a scheduler itself. get() unwraps it into the
   * first constructor argument.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<SleepBoardUseCase> sleepBoardUseCaseProvider;

  private final Provider<SleepGoalGetUpTimeUseCase> sleepGoalGetUpTimeUseCaseProvider;

  /**
   * Holds SleepVisibleDataSourcesUseCase under the name selectableDataSourcesUseCaseProvider. The
   * type, not the name, decides which binding Dagger supplies, and the value lands in the fourth
   * constructor slot.
   */
  private final Provider<SleepVisibleDataSourcesUseCase> selectableDataSourcesUseCaseProvider;

  private final Provider<BannerAdRequestUseCase> bannerAdRequestUseCaseProvider;

  private final Provider<NativeAdListUseCase> nativeAdListUseCaseProvider;

  private final Provider<InformationViewUseCase> informationViewUseCaseProvider;

  private final Provider<PopupNotificationRepository> popupNotificationRepositoryProvider;

  public SleepBoardViewModel_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<SleepBoardUseCase> sleepBoardUseCaseProvider,
      Provider<SleepGoalGetUpTimeUseCase> sleepGoalGetUpTimeUseCaseProvider,
      Provider<SleepVisibleDataSourcesUseCase> selectableDataSourcesUseCaseProvider,
      Provider<BannerAdRequestUseCase> bannerAdRequestUseCaseProvider,
      Provider<NativeAdListUseCase> nativeAdListUseCaseProvider,
      Provider<InformationViewUseCase> informationViewUseCaseProvider,
      Provider<PopupNotificationRepository> popupNotificationRepositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.sleepBoardUseCaseProvider = sleepBoardUseCaseProvider;
    this.sleepGoalGetUpTimeUseCaseProvider = sleepGoalGetUpTimeUseCaseProvider;
    this.selectableDataSourcesUseCaseProvider = selectableDataSourcesUseCaseProvider;
    this.bannerAdRequestUseCaseProvider = bannerAdRequestUseCaseProvider;
    this.nativeAdListUseCaseProvider = nativeAdListUseCaseProvider;
    this.informationViewUseCaseProvider = informationViewUseCaseProvider;
    this.popupNotificationRepositoryProvider = popupNotificationRepositoryProvider;
  }

  @Override
  public SleepBoardViewModel get() {
    // All eight providers are queried on each call, so a new view model is built every time get()
    // runs, even if some dependencies come back as shared instances.
    return newInstance(schedulerProvider.get(), sleepBoardUseCaseProvider.get(), sleepGoalGetUpTimeUseCaseProvider.get(), selectableDataSourcesUseCaseProvider.get(), bannerAdRequestUseCaseProvider.get(), nativeAdListUseCaseProvider.get(), informationViewUseCaseProvider.get(), popupNotificationRepositoryProvider.get());
  }

  /**
   * Static entry that only stores the providers; nothing is resolved until get() runs.
   */
  public static SleepBoardViewModel_Factory create(Provider<SchedulerProvider> schedulerProvider,
      Provider<SleepBoardUseCase> sleepBoardUseCaseProvider,
      Provider<SleepGoalGetUpTimeUseCase> sleepGoalGetUpTimeUseCaseProvider,
      Provider<SleepVisibleDataSourcesUseCase> selectableDataSourcesUseCaseProvider,
      Provider<BannerAdRequestUseCase> bannerAdRequestUseCaseProvider,
      Provider<NativeAdListUseCase> nativeAdListUseCaseProvider,
      Provider<InformationViewUseCase> informationViewUseCaseProvider,
      Provider<PopupNotificationRepository> popupNotificationRepositoryProvider) {
    return new SleepBoardViewModel_Factory(schedulerProvider, sleepBoardUseCaseProvider, sleepGoalGetUpTimeUseCaseProvider, selectableDataSourcesUseCaseProvider, bannerAdRequestUseCaseProvider, nativeAdListUseCaseProvider, informationViewUseCaseProvider, popupNotificationRepositoryProvider);
  }

  /**
   * Constructs the view model from already resolved dependencies in the same order as get(), so
   * code holding the values can skip the providers.
   */
  public static SleepBoardViewModel newInstance(SchedulerProvider schedulerProvider,
      SleepBoardUseCase sleepBoardUseCase, SleepGoalGetUpTimeUseCase sleepGoalGetUpTimeUseCase,
      SleepVisibleDataSourcesUseCase selectableDataSourcesUseCase,
      BannerAdRequestUseCase bannerAdRequestUseCase, NativeAdListUseCase nativeAdListUseCase,
      InformationViewUseCase informationViewUseCase,
      PopupNotificationRepository popupNotificationRepository) {
    return new SleepBoardViewModel(schedulerProvider, sleepBoardUseCase, sleepGoalGetUpTimeUseCase, selectableDataSourcesUseCase, bannerAdRequestUseCase, nativeAdListUseCase, informationViewUseCase, popupNotificationRepository);
  }
}
