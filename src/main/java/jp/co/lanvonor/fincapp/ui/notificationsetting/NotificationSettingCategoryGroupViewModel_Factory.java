/*
 * Supplies NotificationSettingCategoryGroupViewModel instances to Dagger from a single Provider of
 * NavigationCategoryGroupUseCase. get() reads the Provider and passes its value to newInstance,
 * which calls the view model constructor.
 */
package jp.co.lanvonor.fincapp.ui.notificationsetting;

import com.lanvonor.domain.navigator.NavigationCategoryGroupUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationSettingCategoryGroupViewModel_Factory implements Factory<NotificationSettingCategoryGroupViewModel> {
  private final Provider<NavigationCategoryGroupUseCase> navigationCategoryGroupUseCaseProvider;

  public NotificationSettingCategoryGroupViewModel_Factory(
      Provider<NavigationCategoryGroupUseCase> navigationCategoryGroupUseCaseProvider) {
    this.navigationCategoryGroupUseCaseProvider = navigationCategoryGroupUseCaseProvider;
  }

  // Each call builds a new view model and queries the Provider again.
  @Override
  public NotificationSettingCategoryGroupViewModel get() {
    return newInstance(navigationCategoryGroupUseCaseProvider.get());
  }

  public static NotificationSettingCategoryGroupViewModel_Factory create(
      Provider<NavigationCategoryGroupUseCase> navigationCategoryGroupUseCaseProvider) {
    return new NotificationSettingCategoryGroupViewModel_Factory(navigationCategoryGroupUseCaseProvider);
  }

  // Takes the use case directly, so the view model can be built without a Provider.
  public static NotificationSettingCategoryGroupViewModel newInstance(
      NavigationCategoryGroupUseCase navigationCategoryGroupUseCase) {
    return new NotificationSettingCategoryGroupViewModel(navigationCategoryGroupUseCase);
  }
}
