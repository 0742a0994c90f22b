/*
 * Creates InformationViewManageViewModel instances for Dagger from three providers: the
 * information view use case, the popup notification repository and the scheduler provider. Each
 * call to get takes one value from every provider and passes them, in that order, to newInstance,
 * which calls the constructor.
 */
package jp.co.lanvonor.fincapp.ui.popup;

import co.jp.lanvonor.domain.popupnotification.PopupNotificationRepository;

import com.lanvonor.domain.popup.InformationViewUseCase;
import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InformationViewManageViewModel_Factory implements Factory<InformationViewManageViewModel> {
  private final Provider<InformationViewUseCase> informationViewUseCaseProvider;

  private final Provider<PopupNotificationRepository> popupNotificationRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public InformationViewManageViewModel_Factory(
      Provider<InformationViewUseCase> informationViewUseCaseProvider,
      Provider<PopupNotificationRepository> popupNotificationRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.informationViewUseCaseProvider = informationViewUseCaseProvider;
    this.popupNotificationRepositoryProvider = popupNotificationRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public InformationViewManageViewModel get() {
    // This factory caches nothing, so whether view models share the same use case, repository or
    // scheduler depends only on how each provider is scoped.
    return newInstance(informationViewUseCaseProvider.get(), popupNotificationRepositoryProvider.get(), schedulerProvider.get());
  }

  /**
   * Static helper that wires the factory from providers, just as the constructor does.
   */
  public static InformationViewManageViewModel_Factory create(
      Provider<InformationViewUseCase> informationViewUseCaseProvider,
      Provider<PopupNotificationRepository> popupNotificationRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new InformationViewManageViewModel_Factory(informationViewUseCaseProvider, popupNotificationRepositoryProvider, schedulerProvider);
  }

  /**
   * Builds a view model straight from ready values, with no providers involved.
   */
  public static InformationViewManageViewModel newInstance(
      InformationViewUseCase informationViewUseCase,
      PopupNotificationRepository popupNotificationRepository, SchedulerProvider schedulerProvider) {
    return new InformationViewManageViewModel(informationViewUseCase, popupNotificationRepository, schedulerProvider);
  }
}
