/*
 * Builds MileTopViewModel objects by combining a caller-supplied SavedStateHandle with five
 * dependencies drawn from held Providers: the mile top use case, the navigation item use case, the
 * information view use case, the popup notification repository and the users account use case. The
 * static create stores the five providers, get resolves all of them and passes the results to
 * newInstance, which calls the constructor with the handle first.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop;

import androidx.lifecycle.SavedStateHandle;

import co.jp.lanvonor.domain.popupnotification.PopupNotificationRepository;

import com.lanvonor.domain.mile.MileNavigationItemUseCase;
import com.lanvonor.domain.mile.MileTopUseCase;
import com.lanvonor.domain.popup.InformationViewUseCase;
import com.lanvonor.domain.users.UsersAccountUseCase;

import javax.inject.Provider;

public final class MileTopViewModel_Factory {
  /**
   * Each provider field is read only inside get, so no dependency is resolved until a view model
   * is requested.
   */
  private final Provider<MileTopUseCase> mileTopUseCaseProvider;

  private final Provider<MileNavigationItemUseCase> navigationItemUseCaseProvider;

  private final Provider<InformationViewUseCase> informationViewUseCaseProvider;

  private final Provider<PopupNotificationRepository> popupNotificationRepositoryProvider;

  private final Provider<UsersAccountUseCase> usersAccountUseCaseProvider;

  public MileTopViewModel_Factory(Provider<MileTopUseCase> mileTopUseCaseProvider,
      Provider<MileNavigationItemUseCase> navigationItemUseCaseProvider,
      Provider<InformationViewUseCase> informationViewUseCaseProvider,
      Provider<PopupNotificationRepository> popupNotificationRepositoryProvider,
      Provider<UsersAccountUseCase> usersAccountUseCaseProvider) {
    this.mileTopUseCaseProvider = mileTopUseCaseProvider;
    this.navigationItemUseCaseProvider = navigationItemUseCaseProvider;
    this.informationViewUseCaseProvider = informationViewUseCaseProvider;
    this.popupNotificationRepositoryProvider = popupNotificationRepositoryProvider;
    this.usersAccountUseCaseProvider = usersAccountUseCaseProvider;
  }

  /**
   * All five providers are queried on every call, left to right in the order the constructor
   * expects. If any provider throws, no view model is built and the remaining providers are not
   * queried.
   */
  public MileTopViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle, mileTopUseCaseProvider.get(), navigationItemUseCaseProvider.get(), informationViewUseCaseProvider.get(), popupNotificationRepositoryProvider.get(), usersAccountUseCaseProvider.get());
  }

  /**
   * Provider arguments must come in the same order as the constructor parameters, because they are
   * assigned by position.
   */
  public static MileTopViewModel_Factory create(
      Provider<MileTopUseCase> mileTopUseCaseProvider,
      Provider<MileNavigationItemUseCase> navigationItemUseCaseProvider,
      Provider<InformationViewUseCase> informationViewUseCaseProvider,
      Provider<PopupNotificationRepository> popupNotificationRepositoryProvider,
      Provider<UsersAccountUseCase> usersAccountUseCaseProvider) {
    return new MileTopViewModel_Factory(mileTopUseCaseProvider, navigationItemUseCaseProvider, informationViewUseCaseProvider, popupNotificationRepositoryProvider, usersAccountUseCaseProvider);
  }

  /**
   * Argument order mirrors the MileTopViewModel constructor: the handle, then the two mile use
   * cases, the information view use case, the repository and the account use case.
   */
  public static MileTopViewModel newInstance(SavedStateHandle savedStateHandle,
      MileTopUseCase mileTopUseCase, MileNavigationItemUseCase navigationItemUseCase,
      InformationViewUseCase informationViewUseCase,
      PopupNotificationRepository popupNotificationRepository,
      UsersAccountUseCase usersAccountUseCase) {
    return new MileTopViewModel(savedStateHandle, mileTopUseCase, navigationItemUseCase, informationViewUseCase, popupNotificationRepository, usersAccountUseCase);
  }
}
